// Stands in for the app's backend: the catalogue (books, chapters, topics, questions, worksheets, documents) and quiz building.
package stubs.server;

import com.google.gson.*;
import java.util.*;
import java.util.function.Predicate;

final class Catalogue {
    static void register(StubServer s) {
        Store st = s.store;
        s.on("GET", "ts/prod/booksWithChapterMap", r -> {
            Predicate<JsonObject> p = r.q("book_id") != null ? b -> r.q("book_id").equals(Store.s(b, "id"))
                    : b -> Objects.equals(r.q("class_name"), Store.s(b, "class_name")) && Objects.equals(r.q("subject"), Store.s(b, "subject"));
            boolean chapters = !"true".equals(r.q("only_book_info"));
            JsonArray books = new JsonArray();
            for (JsonObject b : st.all("books", p)) books.add(bookDto(st, b, chapters));
            JsonObject out = new JsonObject(), qb = new JsonObject(), mine = new JsonObject();
            List<JsonObject> own = st.all("questions", q -> r.q("teacher_id") != null && r.q("teacher_id").equals(Store.s(q, "teacher_id")));
            mine.addProperty("class_name", r.q("class_name"));
            mine.addProperty("subject", r.q("subject"));
            mine.addProperty("teacher_id", r.q("teacher_id"));
            mine.addProperty("question_bank_id", "qb-" + r.q("teacher_id"));
            mine.addProperty("question_count", own.size());
            qb.add("my_question_bank", mine);
            out.add("books", books);
            out.add("question_bank", qb);
            return out;
        });
        s.on("GET", "ts/prod/chapterSubTopicQuestions", r -> questions(st, st.all("questions",
                q -> Objects.equals(r.q("chapter_id"), Store.s(q, "chapter_id")) && Objects.equals(r.q("sub_topic"), Store.s(q, "sub_topic_name")))));
        s.on("GET", "ts/prod/chapterSuggestions", r -> Map.of("suggestions", suggestions(st, r.q("subject"), r.q("class_name"))));
        s.on("POST", "ts/prod/createWorksheet", r -> questions(st, pick(st, r.body)));
        s.on("GET", "ts/prod/worksheetCreationInfo", r -> {
            JsonObject b = st.all("books", x -> Objects.equals(r.q("class_name"), Store.s(x, "class_name")) && Objects.equals(r.q("subject"), Store.s(x, "subject")))
                    .stream().findFirst().orElseThrow(() -> new StubServer.Fail(404, "no book for this class and subject"));
            JsonObject info = new JsonObject(), out = new JsonObject(), ch = new JsonObject();
            info.addProperty("book_id", Store.s(b, "id"));
            info.addProperty("class_name", Store.s(b, "class_name"));
            info.addProperty("name", Store.s(b, "name"));
            info.addProperty("subject", Store.s(b, "subject"));
            info.addProperty("shipped", true);
            ch.add("chapters", quizChapters(st, b));
            out.add("chapter_info", ch);
            out.add("worksheet_info", info);
            out.addProperty("message", "ok");
            return out;
        });
        s.on("GET", "ts/v2/marks_distribution/book", r -> {
            r.user();
            JsonObject b = st.all("books", x -> Objects.equals(r.q("class_name"), Store.s(x, "class_name")) && Objects.equals(r.q("subject"), Store.s(x, "subject")))
                    .stream().findFirst().orElseThrow(() -> new StubServer.Fail(404, "no book for this class and subject"));
            JsonObject d = new JsonObject(), book = new JsonObject();
            d.addProperty("type", r.q("type"));
            d.addProperty("book_type", "book");
            d.addProperty("chapters_type", "chapters");
            book.add("class_name", Views.array(List.of(new JsonPrimitive(Store.s(b, "class_name")))));
            book.addProperty("subject", Store.s(b, "subject"));
            book.addProperty("name", Store.s(b, "name"));
            book.addProperty("book_id", Store.s(b, "id"));
            book.addProperty("shipped", true);
            d.add("book", book);
            d.add("chapters", quizChapters(st, b));
            return StubServer.ok(Map.of("distribution", d));
        });
        s.on("POST", "ts/v2/marks_distribution/questions", r -> {
            JsonObject dist = r.body.getAsJsonObject("data").getAsJsonObject("distribution");
            JsonObject d = questions(st, pick(st, dist));
            d.addProperty("type", Store.s(dist, "type"));
            d.add("marks_to_tags", st.table("marks_to_tags"));
            return StubServer.ok(Map.of("distribution", d));
        });
        s.on("GET", "ts/v2/quiz/hasContent", r -> {
            r.user();
            boolean has = !st.all("questions", q -> {
                JsonObject b = st.find("books", "id", Store.s(q, "book_id"));
                return Objects.equals(r.q("class_name"), Store.s(b, "class_name")) && Objects.equals(r.q("subject"), Store.s(b, "subject"));
            }).isEmpty();
            JsonObject o = StubServer.ok(Map.of("message", has ? "quiz content available" : "no quiz content"));
            o.addProperty("status", has);
            return o;
        });
        s.on("POST", "ts/prod/addTeacherQuestion", r -> Map.of("question", addQuestion(st, r.body)));
        s.on("POST", "ts/prod/addBookNotification", r -> {
            JsonObject n = st.insert("bookNotifications", r.body.deepCopy());
            return Map.of("success", true, "message", "notification added", "id", Store.s(n, "id"));
        });
        s.on("GET", "ts/v2/collection/books", r -> {
            JsonObject set = st.get("sets", r.q("collection_id")), c = new JsonObject();
            JsonArray books = new JsonArray(), ids = new JsonArray();
            for (JsonObject b : st.all("books", b -> Objects.equals(Store.s(b, "class_name"), Store.s(set, "class_name"))
                    && Objects.equals(Store.s(b, "subject"), Store.s(set, "subject")))) {
                books.add(bookDto(st, b, true));
                ids.add(Store.s(b, "id"));
            }
            c.add("book_id", ids);
            c.addProperty("name", Store.s(set, "title"));
            c.addProperty("class_name", Store.s(set, "class_name"));
            c.addProperty("subject", Store.s(set, "subject"));
            c.add("books", books);
            return StubServer.ok(Map.of("collectionBook", c));
        });
        s.on("POST", "ts/v2/content/report", r -> { s.log("content report: " + r.body); return StubServer.ok(Map.of("message", "reported", "id", Store.s(st.insert("contentReports", r.body.deepCopy()), "id"))); });
        s.on("POST", "ts/v3/getWorksheets", r -> StubServer.ok(accordions(st, "worksheets", r.body.getAsJsonObject("data"))));
        s.on("POST", "ts/v3/getDocuments", r -> StubServer.ok(accordions(st, "documents", r.body.getAsJsonObject("data"))));
        s.on("POST", "ts/v3/getDocumentOne", r -> {
            JsonObject doc = st.get("documents", Store.s(r.body.getAsJsonObject("data"), "document_id")), d = new JsonObject();
            d.addProperty("id", Store.s(doc, "id"));
            d.addProperty("file_name", Store.s(doc, "title"));
            d.addProperty("url", Store.s(doc, "url"));
            d.addProperty("type", "pdf");
            d.addProperty("cta_text", "Share");
            d.addProperty("cta_action", "share");   // DocumentCtaAction: download, share or none
            d.add("preview_images", new JsonArray());
            return StubServer.ok(d);
        });
        s.on("POST", "ts/v3/getWorksheetsViaClassSubject", r -> {
            JsonObject q = r.body.getAsJsonObject("data");
            JsonArray books = new JsonArray();
            for (JsonObject b : st.all("books", b -> Objects.equals(Store.s(q, "class_name"), Store.s(b, "class_name")) && Objects.equals(Store.s(q, "subject"), Store.s(b, "subject")))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.s(b, "id"));
                o.addProperty("title", Store.s(b, "name"));
                o.addProperty("description", st.where("worksheets", "book_id", Store.s(b, "id")).size() + " worksheets");
                o.addProperty("cover", Store.s(b, "photo_url"));
                o.addProperty("tab_id", "worksheets");
                o.addProperty("child_type", "book");
                o.addProperty("sub_title", Store.s(b, "subject"));
                books.add(o);
            }
            return StubServer.ok(Map.of("books", books));
        });
        s.on("POST", "ts/v3/getWorksheetOne", r -> StubServer.ok(worksheet(st, r.body.getAsJsonObject("data"))));
    }

    /** Book's Book (home) / BookDTO (book_info, chapter_info). */
    static JsonArray books(Store st, String cls, String subject) {
        JsonArray a = new JsonArray();
        for (JsonObject b : st.all("books", b -> cls.equals(Store.s(b, "class_name")) && subject.equals(Store.s(b, "subject")))) {
            JsonObject o = new JsonObject();
            o.addProperty("book_id", Store.s(b, "id"));
            o.addProperty("name", Store.s(b, "name"));
            o.addProperty("photo_url", Store.s(b, "photo_url"));
            o.addProperty("is_teacher_book", false);
            o.addProperty("question_count", st.where("questions", "book_id", Store.s(b, "id")).size());
            o.addProperty("type", "book");
            a.add(o);
        }
        return a;
    }

    static JsonObject bookDto(Store st, JsonObject b, boolean withChapters) {
        String id = Store.s(b, "id");
        JsonObject info = new JsonObject(), o = new JsonObject();
        info.addProperty("book_id", id);
        info.addProperty("name", Store.s(b, "name"));
        info.addProperty("subject", Store.s(b, "subject"));
        info.add("class_name", Views.array(List.of(new JsonPrimitive(Store.s(b, "class_name")))));
        info.addProperty("photo_url", Store.s(b, "photo_url"));
        info.addProperty("question_count", st.where("questions", "book_id", id).size());
        info.addProperty("content_count", st.where("worksheets", "book_id", id).size());
        info.addProperty("shipped", true);
        o.add("book_info", info);
        if (b.has("files_info")) o.add("files_info", b.get("files_info"));   // sample-paper books only: the app takes any files_info for one
        if (withChapters) {
            JsonObject ci = new JsonObject();
            JsonArray chapters = new JsonArray();
            int n = 0;
            for (JsonElement e : b.getAsJsonArray("chapters")) {
                JsonObject c = e.getAsJsonObject(), cd = new JsonObject();
                String cid = Store.s(c, "id");
                cd.addProperty("chapter_id", cid);
                cd.addProperty("chapter_name", Store.s(c, "name"));
                cd.addProperty("chapter_count", ++n);
                cd.addProperty("question_count", st.where("questions", "chapter_id", cid).size());
                cd.addProperty("shipped", true);
                cd.add("base_subtopics", new JsonArray());
                JsonArray topics = new JsonArray(), names = new JsonArray();
                for (JsonElement t : c.getAsJsonArray("topics")) {
                    String name = Store.s(t.getAsJsonObject(), "name");
                    JsonObject td = new JsonObject();
                    td.addProperty("topic_name", name);
                    td.addProperty("shipped", true);
                    td.addProperty("question_count", st.all("questions", q -> cid.equals(Store.s(q, "chapter_id")) && name.equals(Store.s(q, "sub_topic_name"))).size());
                    topics.add(td);
                    names.add(name);
                }
                cd.add("topics", topics);
                cd.add("subtopics", names);
                chapters.add(cd);
            }
            ci.addProperty("book_id", id);
            ci.add("chapters", chapters);
            o.add("chapter_info", ci);
        }
        return o;
    }

    /** Chapters with the marks distribution of their questions (per chapter and per topic). */
    static JsonArray quizChapters(Store st, JsonObject b) {
        JsonArray out = new JsonArray();
        int n = 0;
        for (JsonElement e : b.getAsJsonArray("chapters")) {
            JsonObject c = e.getAsJsonObject(), cd = new JsonObject();
            String cid = Store.s(c, "id");
            cd.addProperty("chapter_id", cid);
            cd.addProperty("chapter_name", Store.s(c, "name"));
            cd.addProperty("chapter_count", ++n);
            cd.addProperty("shipped", true);
            cd.add("marks_distribution", marks(st, st.where("questions", "chapter_id", cid)));
            JsonArray topics = new JsonArray();
            for (JsonElement t : c.getAsJsonArray("topics")) {
                String name = Store.s(t.getAsJsonObject(), "name");
                JsonObject td = new JsonObject();
                td.addProperty("topic_name", name);
                td.add("marks_distribution", marks(st, st.all("questions", q -> cid.equals(Store.s(q, "chapter_id")) && name.equals(Store.s(q, "sub_topic_name")))));
                topics.add(td);
            }
            cd.add("topics", topics);
            out.add(cd);
        }
        return out;
    }

    static JsonArray marks(Store st, List<JsonObject> qs) {
        Map<Integer, Integer> count = new TreeMap<>();
        qs.forEach(q -> count.merge(q.get("marks").getAsInt(), 1, Integer::sum));
        JsonArray a = new JsonArray();
        count.forEach((m, c) -> {
            JsonObject o = new JsonObject();
            o.addProperty("marks", m);
            o.addProperty("total_questions", c);
            o.addProperty("totalQuestions", c);
            JsonObject t = st.find("marks_to_tags", "marks", String.valueOf(m));   // the tag the quiz's badges show for this mark
            o.addProperty("difficulty", t == null ? "" : t.getAsJsonArray("tags").get(0).getAsString());
            a.add(o);
        });
        return a;
    }

    /** The questions a marks request asks for: per chapter (or topic), the first required_questions of each mark. */
    static List<JsonObject> pick(Store st, JsonObject dist) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : dist.getAsJsonArray("chapters_request")) {
            JsonObject c = e.getAsJsonObject();
            String cid = Store.s(c, "chapter_id");
            if (c.has("topics_request") && c.get("topics_request").isJsonArray())
                for (JsonElement t : c.getAsJsonArray("topics_request"))
                    take(out, st, cid, Store.s(t.getAsJsonObject(), "topic_name"), t.getAsJsonObject().getAsJsonArray("marks_request"));
            if (c.has("marks_request") && c.get("marks_request").isJsonArray()) take(out, st, cid, null, c.getAsJsonArray("marks_request"));
        }
        return out;
    }

    private static void take(List<JsonObject> out, Store st, String cid, String topic, JsonArray marks) {
        for (JsonElement m : marks) {
            int mark = m.getAsJsonObject().get("marks").getAsInt(), need = m.getAsJsonObject().get("required_questions").getAsInt();
            st.all("questions", q -> cid.equals(Store.s(q, "chapter_id")) && q.get("marks").getAsInt() == mark && !out.contains(q)
                    && (topic == null || topic.equals(Store.s(q, "sub_topic_name")))).stream().limit(need).forEach(out::add);
        }
    }

    /** GetSubTopicQuestionsResponseData / MarkDistributionQuestionResponseData: {count, questions}. */
    static JsonObject questions(Store st, List<JsonObject> qs) {
        JsonObject o = new JsonObject();
        JsonArray a = new JsonArray();
        for (int i = 0; i < qs.size(); i++) {
            JsonObject q = Views.question(st, Store.s(qs.get(i), "id"), i);
            q.addProperty("newType", Store.s(q, "type"));
            q.addProperty("type", Store.s(q, "type").toUpperCase());   // the question bank's lists name types as MCQ, SUBJECTIVE
            a.add(q);
        }
        o.addProperty("count", a.size());
        o.add("questions", a);
        return o;
    }

    static JsonArray suggestions(Store st, String subject, String cls) {
        JsonArray a = new JsonArray();
        for (JsonObject b : st.all("books", b -> Objects.equals(subject, Store.s(b, "subject")) && Objects.equals(cls, Store.s(b, "class_name")))) {
            int n = 0;
            for (JsonElement e : b.getAsJsonArray("chapters")) {
                n++;
                for (JsonElement t : e.getAsJsonObject().getAsJsonArray("topics")) {
                    JsonObject o = new JsonObject();
                    o.addProperty("chapter_name", Store.s(e.getAsJsonObject(), "name"));
                    o.addProperty("chapter_no", String.valueOf(n));
                    o.addProperty("class_name", cls);
                    o.addProperty("subject", subject);
                    o.addProperty("topic", Store.s(t.getAsJsonObject(), "name"));
                    a.add(o);
                }
            }
        }
        return a;
    }

    /** A teacher's own question, filed under the book and chapter its class, subject and chapter name name. */
    static JsonObject addQuestion(Store st, JsonObject b) {
        JsonObject q = b.deepCopy();
        JsonObject book = st.all("books", x -> Objects.equals(Store.s(b, "class_name"), Store.s(x, "class_name")) && Objects.equals(Store.s(b, "subject"), Store.s(x, "subject")))
                .stream().findFirst().orElse(null);
        if (book != null) {
            q.addProperty("book_id", Store.s(book, "id"));
            for (JsonElement c : book.getAsJsonArray("chapters"))
                if (Objects.equals(Store.s(c.getAsJsonObject(), "name"), Store.s(b, "chapter_name"))) q.addProperty("chapter_id", Store.s(c.getAsJsonObject(), "id"));
            if (!q.has("chapter_id")) {   // a topic the teacher typed: it joins the book as a chapter of its own, with an id as the book's chapters have
                JsonObject c = new JsonObject(), t = new JsonObject();
                int chapter = 0, topic = 0;
                for (JsonElement x : st.table("books"))
                    for (JsonElement y : x.getAsJsonObject().getAsJsonArray("chapters")) {
                        chapter = Math.max(chapter, y.getAsJsonObject().get("id").getAsInt());
                        for (JsonElement z : y.getAsJsonObject().getAsJsonArray("topics")) topic = Math.max(topic, z.getAsJsonObject().get("id").getAsInt());
                    }
                t.addProperty("id", topic + 1);
                t.addProperty("name", Store.s(b, "sub_topic_name"));
                c.addProperty("id", chapter + 1);
                c.addProperty("name", Store.s(b, "chapter_name") == null || Store.s(b, "chapter_name").isEmpty() ? Store.s(b, "sub_topic_name") : Store.s(b, "chapter_name"));
                c.add("topics", Views.array(List.of(t)));
                book.getAsJsonArray("chapters").add(c);
                q.addProperty("chapter_id", Store.s(c, "id"));
            }
        }
        if (!q.has("marks")) q.addProperty("marks", 1);
        if (!q.has("options")) q.add("options", new JsonArray());
        q.addProperty("create_datetime", Store.now());
        st.insert("questions", q);
        return Views.question(st, Store.s(q, "id"), 0);
    }

    /** DocumentsData: an accordion per book of the class and subject, a card per worksheet or document. */
    static JsonObject accordions(Store st, String kind, JsonObject q) {
        JsonObject d = new JsonObject();
        JsonArray acc = new JsonArray();
        for (JsonObject b : st.all("books", b -> Objects.equals(Store.s(q, "class_name"), Store.s(b, "class_name")) && Objects.equals(Store.s(q, "subject"), Store.s(b, "subject")))) {
            JsonObject a = new JsonObject();
            JsonArray children = new JsonArray();
            for (JsonObject w : st.where(kind, "book_id", Store.s(b, "id"))) {
                JsonObject child = new JsonObject(), card = new JsonObject();
                card.addProperty("id", Store.s(w, "id"));
                card.addProperty("banner", "");
                card.addProperty("cta", "/" + kind.substring(0, kind.length() - 1) + "/" + Store.s(w, "id"));   // "/worksheet/1": the card's action, then its id
                card.addProperty("child_type", kind.substring(0, kind.length() - 1));
                card.addProperty("parent_type", "book");
                card.addProperty("parent_title", Store.s(b, "name"));
                card.addProperty("title", Store.s(w, "title"));
                card.addProperty("sub_title", kind.equals("worksheets") ? Store.strings(w, "questions").size() + " questions" : "PDF");
                child.addProperty("id", Store.s(w, "id"));
                child.addProperty("type", "card");
                child.add("card_data", card);
                children.add(child);
            }
            a.addProperty("id", Store.s(b, "id"));
            a.addProperty("title", Store.s(b, "name"));
            a.addProperty("sub_title", children.size() + " " + kind);
            a.add("children", children);
            acc.add(a);
        }
        d.addProperty("tab_id", kind);
        d.addProperty("title", Store.s(q, "subject") + " " + Store.s(q, "class_name"));
        d.add("banners", new JsonArray());
        d.add("accordions", acc);
        d.addProperty("create_homework_flow", kind.equals("worksheets"));
        return d;
    }

    /** One worksheet with its questions; with a student_homework_id, that student's answers too. */
    static JsonObject worksheet(Store st, JsonObject q) {
        JsonObject w = st.get("worksheets", Store.s(q, "worksheet_id")), d = w.deepCopy();
        JsonArray qs = new JsonArray(), blocks = new JsonArray();
        List<String> ids = Store.strings(w, "questions");
        JsonObject sub = q.has("student_homework_id") ? st.find("submissions", "id", Store.s(q, "student_homework_id")) : null;
        for (int i = 0; i < ids.size(); i++) {
            JsonObject qq = Views.question(st, ids.get(i), i);
            if (sub != null) {
                qq.add("submission", Views.answer(sub, ids.get(i)));
                qq.addProperty("correct", Views.correct(st, sub, ids.get(i)));
            }
            qs.add(qq);
            blocks.add(block(st, ids.get(i), i, sub));
        }
        d.addProperty("worksheet_id", Store.s(w, "id"));
        d.addProperty("version_id", Store.s(w, "id"));
        d.add("questions", qs);
        d.addProperty("type", "worksheet");
        d.add("tags", new JsonArray());
        d.add("blocks", blocks);
        d.addProperty("create_homework_flow", true);
        d.addProperty("question_count", ids.size());
        d.addProperty("duration", ids.size() * 2 + " mins");
        d.addProperty("submitted", sub != null);
        return d;
    }

    /** A worksheet block (BlockDTO) of one question: its mcq or subjective data and, with a submission, the student's answer. */
    static JsonObject block(Store st, String id, int i, JsonObject sub) {
        JsonObject q = st.get("questions", id), b = new JsonObject(), data = new JsonObject(), body = new JsonObject();
        String type = "mcq".equals(Store.s(q, "type")) ? "mcq" : "subjective";
        body.addProperty("text", Store.s(q, "text"));
        body.addProperty("solution", Store.s(q, "solution"));
        // the store counts options from 1, the worksheet screens from 0
        if (type.equals("mcq")) { body.add("options", q.get("options")); body.addProperty("correct_option", q.get("correct_option").getAsInt() - 1); }
        data.addProperty("index", i + 1);
        data.add(type, body);
        b.addProperty("id", id);
        b.addProperty("type", type);
        b.add("tags", new JsonArray());
        b.add("data", data);
        if (sub != null) {
            JsonObject a = Views.answer(sub, id), s = new JsonObject();
            s.addProperty("question_id", id);
            s.addProperty("type", type);
            s.addProperty("attempted", a != null);
            s.addProperty("correct", Views.correct(st, sub, id));
            s.add("viewed", sub.get("viewed"));
            s.add("corrected", sub.get("corrected"));
            if (a != null && a.has("option_selected")) s.addProperty("option_selected", String.valueOf(a.get("option_selected").getAsInt() - 1));
            if (a != null && a.has("answer_images")) {
                JsonArray images = new JsonArray();
                for (JsonElement u : a.getAsJsonArray("answer_images")) { JsonObject o = new JsonObject(); o.add("answer_image", u); images.add(o); }
                s.add("answer_images", images);
            }
            b.add("submission", s);
        }
        return b;
    }
}
