// Stands in for the app's backend: teachers' classrooms and their students, the teacher home, profile and referrals.
package stubs.server;

import com.google.gson.*;
import java.util.*;

final class Classes {
    static void register(StubServer s) {
        Store st = s.store;
        s.on("GET", "ts/prod/classroom", r -> {
            JsonObject c = st.get("classrooms", r.q("classroom_id")), o = new JsonObject();
            o.addProperty("message", "ok");
            o.add("classroom", Views.classroom(st, c));
            o.add("teacher", st.get("users", Store.s(c, "teacher_id")));
            return o;
        });
        s.on("GET", "ts/prod/classStudents", r -> Map.of("students", students(st, r.q("classroom_id"))));
        s.on("DELETE", "ts/prod/deleteClassroom", r -> Views.classRooms(st, delete(st, r.q("classroom_id"))));
        s.on("GET", "ts/prod/teacherClassroom", r -> Views.classRooms(st, r.q("teacher_id")));
        s.on("POST", "ts/prod/teacherClassroom", r -> Views.classRooms(st, save(st, r.body)));
        s.on("GET", "ts/v2/teacher/classrooms", r -> {
            String teacher = Store.s(r.user(), "teacher_id"), cls = r.q("class_name"), subject = r.q("subject");
            List<JsonObject> all = Views.classrooms(st, r.q("teacher_id") != null ? r.q("teacher_id") : teacher);
            JsonObject d = new JsonObject();
            if (cls != null) {   // the sections of one class and subject
                all.removeIf(c -> !cls.equals(Store.s(c, "class_name")) || !Objects.equals(subject, Store.s(c, "subject")));
                d.add("classrooms", rendered(st, all));
                return StubServer.ok(d);
            }
            return StubServer.ok(classroomData(st, all));
        });
        s.on("POST", "ts/v2/teacher/classrooms", r -> {
            r.user();
            JsonObject in = r.body.getAsJsonObject("data").getAsJsonObject("classroom");
            if (Views.classrooms(st, Store.s(in, "teacher_id")).stream().anyMatch(c -> List.of("class_name", "subject", "section", "academic_year")
                    .stream().allMatch(k -> Objects.equals(Store.s(c, k), Store.s(in, k))))) throw new StubServer.Fail(409, "this section already exists");
            JsonObject c = st.insert("classrooms", newClassroom(in));
            JsonObject d = new JsonObject();
            d.addProperty("message", "classroom created");
            d.add("classroom", Views.classroom(st, c));
            return StubServer.ok(d);
        });
        s.on("POST", "ts/v2/teacher/classrooms/bulk", r -> {
            r.user();
            JsonObject d = r.body.getAsJsonObject("data");
            List<JsonObject> enrolled = new ArrayList<>();
            for (JsonElement e : d.getAsJsonArray("classrooms")) {
                String id = Objects.toString(Store.s(e.getAsJsonObject(), "classroom_id"), "");
                if (!id.isEmpty()) { enrolled.add(st.get("classrooms", id)); continue; }   // a class the teacher has: kept as it is
                JsonObject c = newClassroom(e.getAsJsonObject());
                c.addProperty("teacher_id", Store.s(d, "teacher_id"));
                c.addProperty("context", Store.s(d, "context"));
                enrolled.add(st.insert("classrooms", c));
            }
            return StubServer.ok(classroomData(st, enrolled));
        });
        s.on("POST", "ts/v2/removeStudentSubscribe", r -> {
            r.user();
            JsonObject c = st.get("classrooms", Store.s(r.body, "classroom_id"));
            if (!c.getAsJsonArray("students").remove(new JsonPrimitive(Store.s(r.body, "student_id"))))
                throw new StubServer.Fail(404, "student not in classroom");
            return StubServer.ok(Map.of("message", "removed"));
        });
        s.on("GET", "ts/v2/teacher/home", r -> {
            r.user();
            JsonObject home = new JsonObject();
            home.add("classes_to_books", classesToBooks(st, st.get("users", r.q("teacher_id"))));
            return StubServer.ok(Map.of("home", home));
        });
        s.on("POST", "ts/v3/teacher/home", r -> StubServer.ok(Map.of("tabs", exploreTabs(st,
                st.get("users", Store.s(r.body.getAsJsonObject("data"), "teacher_id"))))));
        s.on("POST", "ts/prod/updateTeacherAccount", r -> {
            JsonObject u = st.get("users", Store.s(r.body, "teacher_id"));
            for (String k : r.body.keySet())   // a field sent empty (the home's city dialog sends only the city) stays as it is
                if (!k.equals("teacher_id") && !r.body.get(k).isJsonNull() && !"".equals(Store.s(r.body, k))) u.add(k, r.body.get(k));
            String city = Store.s(r.body, "city");
            if (city != null && !city.isEmpty())   // the city's location, as the app stores its ids
                u.add("location_ids", Views.array(List.of(new JsonPrimitive("city-" + city.trim().toLowerCase().replace(' ', '-')))));
            return u;
        });
        s.on("POST", "ts/prod/markAppReviewDone", r -> {
            JsonObject u = st.get("users", Store.s(r.body, "teacher_id"));
            u.addProperty("app_review_done", true);
            return Map.of("app_review_done", true);
        });
        s.on("GET", "ts/v2/referral/users", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject ref : st.where("referrals", "referrer_phone", r.q("phone_number"))) {
                JsonObject u = st.find("users", "phone_number", Store.s(ref, "phone_number")), o = new JsonObject();
                o.addProperty("teacher_id", Store.s(u, "teacher_id"));
                o.addProperty("gender", Store.s(u, "gender"));
                o.addProperty("name", u != null ? Store.s(u, "name") : Store.s(ref, "name"));
                o.addProperty("phone_number", Store.s(ref, "phone_number"));
                o.addProperty("joining_date", Store.s(ref, "create_datetime"));
                a.add(o);
            }
            return Map.of("referral_users", a);
        });
    }

    static JsonArray students(Store st, String classroomId) {
        JsonArray a = new JsonArray();
        for (String id : Store.strings(st.get("classrooms", classroomId), "students")) a.add(Views.student(st.get("users", id)));
        return a;
    }

    static String delete(Store st, String classroomId) {
        JsonObject c = st.get("classrooms", classroomId);
        c.addProperty("status", "deleted");
        return Store.s(c, "teacher_id");
    }

    /** Creates or updates a classroom from the old screens' body (class_room_id names an existing one). */
    static String save(Store st, JsonObject b) {
        String id = Store.s(b, "class_room_id");
        JsonObject c = id == null || id.isEmpty() ? st.insert("classrooms", newClassroom(b)) : st.get("classrooms", id);
        for (String k : List.of("class_name", "section", "subject", "board", "status", "no_of_students"))
            if (b.has(k) && !b.get(k).isJsonNull()) c.add(k, b.get(k));
        return Store.s(c, "teacher_id");
    }

    static JsonObject newClassroom(JsonObject in) {
        JsonObject c = in.deepCopy();
        c.remove("class_room_id");
        c.addProperty("status", "active");
        c.addProperty("create_datetime", Store.now());
        c.addProperty("classroom_code", (Store.s(in, "class_name") + Store.s(in, "section") + UUID.randomUUID()).substring(0, 6).toUpperCase());
        c.add("students", new JsonArray());
        return c;
    }

    static JsonArray rendered(Store st, List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(c -> a.add(Views.classroom(st, c)));
        return a;
    }

    /** ClassroomData: the classrooms, grouped by class and subject, and the unviewed submissions. */
    static JsonObject classroomData(Store st, List<JsonObject> list) {
        JsonObject d = new JsonObject();
        JsonArray rendered = rendered(st, list);
        d.add("classrooms", rendered);
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        int unviewed = 0;
        for (JsonElement e : rendered) {
            JsonObject c = e.getAsJsonObject();
            unviewed += c.get("unviewed_submissions").getAsInt();
            JsonObject g = groups.computeIfAbsent(Store.s(c, "class_name") + "/" + Store.s(c, "subject"), k -> {
                JsonObject n = new JsonObject();
                n.addProperty("class_name", Store.s(c, "class_name"));
                n.addProperty("subject", Store.s(c, "subject"));
                n.add("sections", new JsonArray());
                return n;
            });
            g.getAsJsonArray("sections").add(c);
        }
        d.add("classrooms_with_sections", Views.array(groups.values()));
        d.addProperty("total_unviewed_submissions", unviewed);
        return d;
    }

    /** The teacher's classes and subjects with their books. */
    static JsonArray classesToBooks(Store st, JsonObject teacher) {
        JsonArray out = new JsonArray();
        JsonObject map = teacher.has("class_to_subjects") && teacher.get("class_to_subjects").isJsonObject()
                ? teacher.getAsJsonObject("class_to_subjects") : new JsonObject();
        for (String cls : map.keySet())
            for (JsonElement subject : map.getAsJsonArray(cls)) {
                JsonObject o = new JsonObject();
                o.addProperty("class_name", cls);
                o.addProperty("subject", subject.getAsString());
                o.add("books", Catalogue.books(st, cls, subject.getAsString()));
                out.add(o);
            }
        return out;
    }

    /** The explore tabs: worksheets and documents for each of the teacher's classes and subjects. */
    static JsonArray exploreTabs(Store st, JsonObject teacher) {
        JsonArray tabs = new JsonArray();
        for (String kind : List.of("worksheets", "documents")) {
            JsonObject tab = new JsonObject();
            tab.addProperty("id", kind);
            tab.addProperty("title", kind.substring(0, 1).toUpperCase() + kind.substring(1));
            tab.addProperty("is_supported", true);
            JsonArray children = new JsonArray();
            for (JsonElement e : classesToBooks(st, teacher)) {
                JsonObject cs = e.getAsJsonObject(), child = new JsonObject();
                child.addProperty("class_name", Store.s(cs, "class_name"));
                child.addProperty("subject", Store.s(cs, "subject"));
                JsonArray items = new JsonArray();
                for (JsonObject w : st.all(kind, w -> Objects.equals(Store.s(w, "class_name"), Store.s(cs, "class_name"))
                        && Objects.equals(Store.s(w, "subject"), Store.s(cs, "subject")))) {
                    JsonObject i = new JsonObject();
                    i.addProperty("id", Store.s(w, "id"));
                    i.addProperty("title", Store.s(w, "title"));
                    i.addProperty("sub_title", Store.s(w, "subject") + " " + Store.s(w, "class_name"));
                    i.addProperty("cta", String.join("/", "", kind, Store.s(cs, "class_name"), Store.s(cs, "subject"), Store.s(w, "book_id")));
                    i.addProperty("child_type", kind.substring(0, kind.length() - 1));
                    i.addProperty("parent_type", "book");
                    i.addProperty("parent_title", Store.s(st.get("books", Store.s(w, "book_id")), "name"));
                    items.add(i);
                }
                child.add("children", items);
                children.add(child);
            }
            tab.add("children", children);
            tabs.add(tab);
        }
        tabs.add(booksTab(st, teacher));
        return tabs;
    }

    /** The books tab: each class and subject's books, a card opening the book's question bank. */
    static JsonObject booksTab(Store st, JsonObject teacher) {
        JsonObject tab = new JsonObject();
        tab.addProperty("id", "books");
        tab.addProperty("title", "Books");
        tab.addProperty("is_supported", true);
        JsonArray children = new JsonArray();
        for (JsonElement e : classesToBooks(st, teacher)) {
            JsonObject cs = e.getAsJsonObject(), child = new JsonObject();
            child.add("class_name", cs.get("class_name"));
            child.add("subject", cs.get("subject"));
            JsonArray items = new JsonArray();
            for (JsonElement be : cs.getAsJsonArray("books")) {
                JsonObject b = be.getAsJsonObject(), i = new JsonObject();
                i.add("id", b.get("book_id"));
                i.add("title", b.get("name"));
                i.addProperty("sub_title", Store.s(b, "question_count") + " questions");
                i.addProperty("cta", String.join("/", "", "question-bank", Store.s(cs, "class_name"), Store.s(cs, "subject"),
                        Store.s(b, "book_id"), Store.s(b, "name"), "false"));
                i.addProperty("child_type", "book");
                items.add(i);
            }
            child.add("children", items);
            children.add(child);
        }
        tab.add("children", children);
        return tab;
    }
}
