// Stands in for the app's backend: homework of each kind (questions, quiz, worksheet, interactive set, PDF), uploads,
// submissions, their correction and viewing.
package stubs.server;

import com.google.gson.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

final class Homework {
    static void register(StubServer s) {
        Store st = s.store;
        s.on("POST", "ts/v2/classroom/homeworks", r -> {
            r.user();
            return StubServer.ok(Map.of("homework", Views.homework(st, create(st, r.body.getAsJsonObject("data").getAsJsonObject("homework")))));
        });
        s.on("POST", "ts/v2/classroom/fileHomeworks", r -> {
            r.user();
            JsonObject h = new JsonObject();
            multipart(r, (name, filename, bytes) -> {
                if (filename == null) h.addProperty(name, new String(bytes, StandardCharsets.UTF_8));
                else h.addProperty("file_url", upload(s, "homework/" + UUID.randomUUID() + "/" + filename, bytes));
            });
            h.addProperty("homework_type", "pdf_assignment");
            JsonObject o = StubServer.ok(Map.of("homework", Views.homework(st, create(st, h))));
            o.addProperty("code", 201);   // created: the app goes on only on this code
            return o;
        });
        s.on("GET", "ts/prod/uniqueHomeworkClassroom", r -> Map.of("homeworks", Views.homeworks(st, st.where("homeworks", "classroom_id", r.q("classroom_id")))));
        s.on("GET", "ts/v2/teacher/classroom/homeworks", r -> {
            r.user();
            long now = System.currentTimeMillis();
            List<JsonObject> all = st.where("homeworks", "classroom_id", r.q("classroom_id"));
            if (r.q("state") != null && !r.q("state").isEmpty())
                all.removeIf(h -> (Views.due(h) > now) != "active".equals(r.q("state")));
            all.sort(Comparator.comparing((JsonObject h) -> Store.s(h, "create_datetime")).reversed());
            int skip = Integer.parseInt(r.q("skip")), limit = Integer.parseInt(r.q("limit"));
            if (limit == 0) limit = all.size();   // the app asks for the active list unpaged
            List<JsonObject> page = all.subList(Math.min(skip, all.size()), Math.min(skip + limit, all.size()));
            JsonObject d = new JsonObject();
            d.addProperty("count", all.size());
            d.add("homeworks", Views.homeworks(st, page));
            d.addProperty("length", page.size());
            d.addProperty("limit", limit);
            d.addProperty("skip", skip);
            return StubServer.ok(d);
        });
        s.on("POST", "ts/v2/homework/preview", r -> {
            r.user();
            JsonObject in = r.body.getAsJsonObject("data").getAsJsonObject("homework"), h = in.deepCopy();
            h.add("questions", Views.array(questionIds(st, in).stream().map(JsonPrimitive::new).toList()));
            JsonObject sh = new JsonObject();
            sh.addProperty("student_id", "preview-" + Store.s(r.user(), "teacher_id"));   // the preview student who sees the homework
            sh.addProperty("student_homework_id", "preview-" + UUID.randomUUID());
            JsonArray qs = new JsonArray();
            List<String> ids = Store.strings(h, "questions");
            for (int i = 0; i < ids.size(); i++) qs.add(Views.question(st, ids.get(i), i));
            sh.add("questions", qs);
            sh.add("questions_with_type", Views.questionsWithType(st, h));
            sh.addProperty("homework_title", Store.s(in, "title"));
            sh.addProperty("homework_type", Store.s(in, "homework_type"));
            sh.addProperty("total_marks", ids.stream().mapToInt(id -> st.get("questions", id).get("marks").getAsInt()).sum());
            h.add("questions_with_type", sh.get("questions_with_type"));
            h.addProperty("total_questions", ids.size());
            return StubServer.ok(Map.of("studentHomework", sh, "homework", h));
        });
        s.on("GET", "ts/v2/homework/questions_source", r -> {
            r.user();
            boolean student = r.q("source_type").contains("student");
            JsonObject sub = student ? st.get("submissions", r.q("source_id")) : null;
            JsonObject h = st.get("homeworks", student ? Store.s(sub, "homework_id") : r.q("source_id"));
            JsonObject c = st.get("classrooms", Store.s(h, "classroom_id")), src = new JsonObject();
            JsonArray qs = new JsonArray();
            List<String> ids = Store.strings(h, "questions");
            for (int i = 0; i < ids.size(); i++) {
                JsonObject q = new JsonObject(), data = Views.question(st, ids.get(i), i), a = sub == null ? null : Views.answer(sub, ids.get(i));
                q.addProperty("question_id", ids.get(i));
                q.addProperty("type", Store.s(data, "type"));
                q.addProperty("option_selected", a != null && a.has("option_selected") ? a.get("option_selected").getAsInt() : -1);
                q.addProperty("correct", sub != null && Views.correct(st, sub, ids.get(i)));
                q.add("question_data", data);
                qs.add(q);
            }
            src.add("questions", qs);
            src.add("classroom", Views.classroom(st, c));
            src.add("homework", Views.homework(st, h));
            return StubServer.ok(Map.of("source", src));
        });
        s.on("POST", "ts/prod/hw/getSignedUrlForUpload", r -> signedUrl(s, Store.s(r.body, "key")));
        s.on("PUT", "upload/*", r -> { st.uploads.put(r.path, r.raw); return ""; });
        s.on("GET", "upload/*", r -> {
            byte[] b = st.uploads.get(r.path);
            if (b == null) throw new StubServer.Fail(404, "nothing uploaded at " + r.path);
            return b;
        });
        s.on("POST", "ts/v2/fileHomework/submission/markAsCorrected", r -> {
            r.user();
            JsonObject c = r.body.getAsJsonObject("data").getAsJsonObject("correction");
            JsonObject sub = st.get("submissions", Store.s(c, "student_homework_id"));
            sub.add("images", c.get("images"));
            sub.addProperty("corrected", true);
            return StubServer.ok(Map.of("studentHomework", studentHomework(st, sub)));
        });
        s.on("POST", "ts/v2/submission/markAsViewed", r -> {
            r.user();
            int n = 0;
            for (JsonElement id : r.body.getAsJsonObject("data").getAsJsonArray("submission_ids")) {
                st.get("submissions", id.getAsString()).addProperty("viewed", true);
                n++;
            }
            return StubServer.ok(Map.of("message", n + " submissions marked as viewed", "count", n));
        });
        // A student hands homework in, as the students' app sends it: answers to questions, or a PDF homework's page images.
        s.on("POST", "ts/v2/student/homework/submit", r -> {
            JsonObject sub = new JsonObject();
            st.get("users", Store.s(r.body, "student_id"));
            sub.addProperty("homework_id", Store.s(st.get("homeworks", Store.s(r.body, "homework_id")), "id"));
            sub.addProperty("student_id", Store.s(r.body, "student_id"));
            sub.addProperty("submitted_on", Store.now());
            sub.addProperty("viewed", false);
            sub.addProperty("corrected", false);
            sub.addProperty("play_count", 1);
            sub.add("answers", r.body.has("answers") ? r.body.get("answers") : new JsonArray());
            if (r.body.has("images")) {
                JsonArray pages = new JsonArray();
                for (JsonElement url : r.body.getAsJsonArray("images")) pages.add(uncorrectedPage(url));
                sub.add("images", pages);
            }
            return StubServer.ok(Map.of("studentHomework", studentHomework(st, st.insert("submissions", sub))));
        });
        s.on("POST", "ts/v2/questions/generatePdf", r -> {
            r.user();
            JsonObject pdf = r.body.getAsJsonObject("data").getAsJsonObject("pdf");
            boolean answers = "answers".equals(Store.s(pdf, "type")), docx = "docx".equals(Store.s(r.body.getAsJsonObject("data"), "type"));
            StringBuilder text = new StringBuilder(Store.s(pdf, "subject") + " - Class " + Store.s(pdf, "class_name") + "\n");
            int i = 0;
            for (JsonElement e : pdf.getAsJsonArray("questions_with_type")) {
                JsonObject q = st.get("questions", Store.s(e.getAsJsonObject(), "question_id"));
                text.append(++i).append(". ").append(Store.s(q, "text")).append('\n');
                int c = q.get("correct_option").getAsInt();
                String answer = c > 0 ? q.getAsJsonArray("options").get(c - 1).getAsString() : Store.s(q, "solution");
                if (answers && answer != null) text.append("Answer: ").append(answer).append('\n');
            }
            String name = (answers ? "answers" : "questions") + (docx ? ".docx" : ".pdf");
            String url = upload(s, "pdf/" + UUID.randomUUID() + "/" + name, docx ? Docx.of(text.toString()) : Pdf.of(text.toString()));
            return StubServer.ok(Map.of("file", Map.of("url", url, "file_url", url, "name", name)));
        });
        s.on("POST", "ts/prod/sg/proxyAnalyticsEvent", r -> { s.log("analytics event: " + r.body); return new JsonObject(); });
    }

    /** Stores a new homework from the app's request (its questions come from the list, the sets or the worksheets chosen). */
    static JsonObject create(Store st, JsonObject in) {
        JsonObject h = in.deepCopy();
        st.get("classrooms", Store.s(in, "classroom_id"));
        h.add("questions", Views.array(questionIds(st, in).stream().map(JsonPrimitive::new).toList()));
        if (in.has("metadata") && in.getAsJsonObject("metadata").has("set_id")) h.add("set_id", in.getAsJsonObject("metadata").get("set_id"));
        h.addProperty("create_datetime", Store.now());
        h.add("events", new JsonArray());
        for (String k : List.of("questions_with_type", "questions_distribution", "collections_distribution", "worksheets_distribution")) h.remove(k);
        return st.insert("homeworks", h);
    }

    static List<String> questionIds(Store st, JsonObject in) {
        List<String> ids = new ArrayList<>();
        if (in.has("questions_with_type") && in.get("questions_with_type").isJsonArray())
            for (JsonElement e : in.getAsJsonArray("questions_with_type")) ids.add(Store.s(e.getAsJsonObject(), "question_id"));
        if (in.has("collections_distribution") && in.get("collections_distribution").isJsonArray())
            for (JsonElement c : in.getAsJsonArray("collections_distribution"))
                for (JsonElement t : c.getAsJsonObject().getAsJsonArray("topics"))
                    for (JsonElement col : t.getAsJsonObject().getAsJsonArray("collections"))
                        ids.addAll(Store.strings(st.get("sets", Store.s(col.getAsJsonObject(), "collection_id")), "questions"));
        if (in.has("worksheets_distribution") && in.get("worksheets_distribution").isJsonArray())
            for (JsonElement w : in.getAsJsonArray("worksheets_distribution"))
                ids.addAll(Store.strings(st.get("worksheets", Store.s(w.getAsJsonObject(), "worksheet_id")), "questions"));
        return ids;
    }

    /** A signed URL pointing at this server's upload target. */
    static JsonObject signedUrl(StubServer s, String key) {
        if (key == null || key.isBlank()) throw new StubServer.Fail(400, "key missing");
        JsonObject o = new JsonObject();
        String url = s.baseUrl() + "upload/" + key.replaceAll("^/+", "") + "?signature=" + UUID.randomUUID();
        o.addProperty("url", url);
        o.addProperty("cdn_url", s.baseUrl() + "upload/" + key.replaceAll("^/+", ""));
        o.addProperty("bucket_url", s.baseUrl() + "upload/");
        o.addProperty("bucket", "local");
        o.addProperty("region", "local");
        o.addProperty("accelerate", false);
        return o;
    }

    static String upload(StubServer s, String key, byte[] bytes) {
        s.store.uploads.put("upload/" + key, bytes);
        return s.baseUrl() + "upload/" + key;
    }

    /** StudentHomework / StudentProfileDetails: a submission with its questions, answers and images. */
    /** A submitted page that no correction has touched yet. */
    static JsonObject uncorrectedPage(JsonElement url) {
        JsonObject p = new JsonObject();
        p.add("original_url", url);
        p.addProperty("corrected_url", "");
        p.add("comments", new JsonArray());
        return p;
    }

    static JsonObject studentHomework(Store st, JsonObject sub) {
        JsonObject h = st.get("homeworks", Store.s(sub, "homework_id")), u = st.get("users", Store.s(sub, "student_id")), o = new JsonObject();
        JsonArray qs = new JsonArray(), withType = new JsonArray(), images = new JsonArray();
        List<String> ids = Store.strings(h, "questions");
        int attempted = 0, correct = 0, marks = 0, total = 0;
        for (int i = 0; i < ids.size(); i++) {
            String id = ids.get(i);
            JsonObject q = Views.question(st, id, i), a = Views.answer(sub, id), w = new JsonObject();
            q.addProperty("type", Store.s(q, "type").toUpperCase());   // the submission screens read MCQ, SUBJECTIVE, CASE_STUDY
            boolean ok = Views.correct(st, sub, id);
            total += q.get("marks").getAsInt();
            if (a != null) attempted++;
            if (ok) { correct++; marks += q.get("marks").getAsInt(); }
            w.addProperty("question_id", id);
            w.addProperty("index", i);
            w.addProperty("type", Store.s(q, "type"));
            w.addProperty("option_selected", a != null && a.has("option_selected") ? a.get("option_selected").getAsInt() : -1);
            w.addProperty("viewed", sub.get("viewed").getAsBoolean());
            w.addProperty("attempted", a != null);
            w.addProperty("correct", ok);
            w.addProperty("corrected", sub.get("corrected").getAsBoolean());
            w.add("question_data", q);
            JsonArray ai = new JsonArray();
            if (a != null && a.has("answer_images"))
                for (int p = 0; p < a.getAsJsonArray("answer_images").size(); p++) {
                    JsonElement img = a.getAsJsonArray("answer_images").get(p);
                    JsonArray fb = a.has("feedback") ? a.getAsJsonArray("feedback") : new JsonArray();
                    JsonObject im = new JsonObject(), f = p < fb.size() ? fb.get(p).getAsJsonObject() : new JsonObject();
                    im.add("answer_image", img);
                    im.add("feedback_image", f.has("feedback_image") ? f.get("feedback_image") : JsonNull.INSTANCE);
                    im.add("comments", f.has("comments") ? f.get("comments") : new JsonArray());
                    ai.add(im);
                    images.add(uncorrectedPage(img));
                }
            w.add("answer_images", ai);
            w.add("sub_questions", new JsonArray());
            withType.add(w);
            qs.add(w.deepCopy());
        }
        JsonObject submission = new JsonObject();
        submission.addProperty("attempted", attempted > 0);
        submission.addProperty("corrected", sub.get("corrected").getAsBoolean());
        submission.add("images", sub.has("images") ? sub.get("images") : images);
        o.addProperty("student_homework_id", Store.s(sub, "id"));
        o.addProperty("student_id", Store.s(sub, "student_id"));
        o.addProperty("classroom_id", Store.s(h, "classroom_id"));
        o.addProperty("homework_id", Store.s(h, "id"));
        o.addProperty("total_viewed", sub.get("viewed").getAsBoolean() ? ids.size() : 0);
        o.addProperty("total_attempted", attempted);
        o.addProperty("total_correct", correct);
        o.addProperty("total_corrected", sub.get("corrected").getAsBoolean() ? attempted : 0);
        o.addProperty("total_marks", total);
        o.addProperty("marksObtained", marks);
        o.addProperty("isDummy", false);
        o.add("questions", qs);
        o.add("questions_with_type", withType);
        o.addProperty("ordinal_tag", Store.s(Views.homework(st, h), "ordinal_tag"));
        o.addProperty("homework_title", Store.s(h, "title"));
        o.addProperty("homework_type", Store.s(h, "homework_type"));
        o.addProperty("file_url", Store.s(h, "file_url"));
        o.addProperty("student_name", Store.s(u, "name"));
        o.addProperty("student_phone_number", Store.s(u, "phone_number"));
        o.addProperty("create_datetime", Store.s(sub, "submitted_on"));
        o.add("submission", submission);
        return o;
    }

    interface Part { void accept(String name, String filename, byte[] bytes); }

    /** Splits a multipart/form-data body into its parts. */
    static void multipart(StubServer.Req r, Part sink) {
        String boundary = "--" + r.contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head), content = part.substring(head + 4).replaceAll("\r\n$", "");
            String name = headers.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            String file = headers.contains("filename=\"") ? headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1") : null;
            sink.accept(name, file, content.getBytes(StandardCharsets.ISO_8859_1));
        }
    }
}
