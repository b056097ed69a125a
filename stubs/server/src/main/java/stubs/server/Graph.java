// Stands in for the app's backend: the GraphQL endpoint (POST /v1/graphql), answered by graphql-java from the store:
// interactive books (groups), their question sets (collections) and the students' plays of them (submissions).
package stubs.server;

import com.google.gson.*;
import com.google.gson.reflect.TypeToken;
import graphql.ExecutionInput;
import graphql.GraphQL;
import graphql.language.*;
import graphql.schema.*;
import graphql.schema.idl.*;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Predicate;

final class Graph {
    static void register(StubServer s) {
        Store st = s.store;
        GraphQL graphQL = GraphQL.newGraphQL(schema(st)).build();
        s.on("POST", "v1/graphql", r -> {
            Map<String, Object> vars = r.body.has("variables") && r.body.get("variables").isJsonObject()
                    ? StubServer.GSON.fromJson(r.body.get("variables"), new TypeToken<Map<String, Object>>() {}.getType()) : Map.of();
            return graphQL.execute(ExecutionInput.newExecutionInput(Store.s(r.body, "query"))
                    .operationName(Store.s(r.body, "operationName")).variables(vars).build()).toSpecification();
        });
    }

    static GraphQLSchema schema(Store st) {
        TypeDefinitionRegistry types = new SchemaParser().parse(new InputStreamReader(
                Graph.class.getResourceAsStream("/schema.graphql"), StandardCharsets.UTF_8));
        RuntimeWiring wiring = RuntimeWiring.newRuntimeWiring()
                .scalar(scalar("jsonb")).scalar(scalar("uuid")).scalar(scalar("timestamptz"))
                .type("query_root", t -> t
                        .dataFetcher("group", e -> filter(groups(st), groupWhere(e.getArgument("where"))))
                        .dataFetcher("group_collection", e -> {
                            Object topic = eq(e.getArgument("where"), "group_id");
                            return st.all("sets", x -> topic == null || num(topic) == x.get("topic_id").getAsInt()).stream().map(x -> Map.of(
                                    "id", x.get("id").getAsInt(), "collection_id", x.get("id").getAsInt(), "group_id", x.get("topic_id").getAsInt(),
                                    "order", 1, "collection", collection(st, x))).toList();
                        })
                        .dataFetcher("collection", e -> {
                            Object set = eq(at(e.getArgument("where"), "sets"), "set_id");
                            return st.all("sets", x -> set == null || num(set) == x.get("id").getAsInt()).stream().map(x -> collection(st, x)).toList();
                        })
                        .dataFetcher("collection_by_pk", e -> {
                            JsonObject x = st.find("sets", "id", String.valueOf(e.<Object>getArgument("id")));
                            return x == null ? null : collection(st, x);
                        })
                        .dataFetcher("homework_summary_set", e -> summaries(st, e.getArgument("where"), false))
                        .dataFetcher("homework_summary_collection", e -> summaries(st, e.getArgument("where"), true))
                        .dataFetcher("meme", e -> st.table("memes").asList().stream().limit(e.<Integer>getArgument("limit") == null ? 10 : e.<Integer>getArgument("limit"))
                                .map(m -> StubServer.GSON.fromJson(m, Map.class)).toList()))
                .type("group", t -> t.dataFetcher("children", e -> filter(list(e.<Map<String, Object>>getSource().get("_children")), groupWhere(e.getArgument("where")))))
                .type("collection", t -> t
                        .dataFetcher("sets", e -> filter(list(e.<Map<String, Object>>getSource().get("_sets")), m -> {
                            Object set = eq(e.getArgument("where"), "set_id");
                            return set == null || num(set) == num(m.get("set_id"));
                        }))
                        .dataFetcher("submissions", e -> plays(st, e.getSource(), e.getArgument("where"), null)))
                .type("content", t -> t.dataFetcher("submissions", e -> plays(st, e.<Map<String, Object>>getSource().get("_collection"), e.getArgument("where"),
                        e.<Map<String, Object>>getSource().get("question_id"))))
                .build();
        return new SchemaGenerator().makeExecutableSchema(types, wiring);
    }

    static GraphQLScalarType scalar(String name) {
        return GraphQLScalarType.newScalar().name(name).coercing(new Coercing<Object, Object>() {
            @Override public Object serialize(Object v) { return v; }
            @Override public Object parseValue(Object v) { return v; }
            @Override public Object parseLiteral(Object v) { return literal((Value<?>) v); }
        }).build();
    }

    static Object literal(Value<?> v) {
        if (v instanceof StringValue s) return s.getValue();
        if (v instanceof IntValue i) return i.getValue().intValue();
        if (v instanceof FloatValue f) return f.getValue().doubleValue();
        if (v instanceof BooleanValue b) return b.isValue();
        if (v instanceof ArrayValue a) return a.getValues().stream().map(Graph::literal).toList();
        if (v instanceof ObjectValue o) {
            Map<String, Object> m = new LinkedHashMap<>();
            o.getObjectFields().forEach(f -> m.put(f.getName(), literal(f.getValue())));
            return m;
        }
        return null;
    }

    // ---- where clauses ----
    @SuppressWarnings("unchecked")
    static Map<String, Object> at(Object where, String field) {
        return where instanceof Map<?, ?> m && m.get(field) instanceof Map<?, ?> f ? (Map<String, Object>) f : null;
    }

    static Object eq(Object where, String field) { Map<String, Object> f = at(where, field); return f == null ? null : f.get("_eq"); }

    static List<?> in(Object where, String field) { Map<String, Object> f = at(where, field); return f == null ? null : (List<?>) f.get("_in"); }

    static int num(Object o) { return o instanceof Number n ? n.intValue() : Integer.parseInt(String.valueOf(o)); }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Object o) { return (List<Map<String, Object>>) o; }

    static List<Map<String, Object>> filter(List<Map<String, Object>> l, Predicate<Map<String, Object>> p) { return l.stream().filter(p).toList(); }

    static Predicate<Map<String, Object>> groupWhere(Object where) {
        return g -> {
            Object type = eq(where, "type"), status = eq(where, "status");
            List<?> statuses = in(where, "status");
            Map<String, Object> other = at(where, "other");
            return (type == null || type.equals(g.get("type"))) && (status == null || status.equals(g.get("status")))
                    && (statuses == null || statuses.contains(g.get("status")))
                    && (other == null || !(other.get("_contains") instanceof Map<?, ?> c)
                        || c.entrySet().stream().allMatch(en -> String.valueOf(en.getValue()).equals(String.valueOf(((Map<?, ?>) g.get("other")).get(en.getKey())))));
        };
    }

    // ---- data ----
    /** The interactive books: a group per book, with its chapters and their topics as children. */
    static List<Map<String, Object>> groups(Store st) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement be : st.table("books")) {
            JsonObject b = be.getAsJsonObject();
            List<Map<String, Object>> chapters = new ArrayList<>();
            for (JsonElement ce : b.getAsJsonArray("chapters")) {
                JsonObject c = ce.getAsJsonObject();
                List<Map<String, Object>> topics = new ArrayList<>();
                for (JsonElement te : c.getAsJsonArray("topics"))
                    topics.add(group(te.getAsJsonObject().get("id").getAsInt(), "topic", Store.s(te.getAsJsonObject(), "name"), c.get("id").getAsInt(), b, List.of()));
                chapters.add(group(c.get("id").getAsInt(), "chapter", Store.s(c, "name"), b.get("id").getAsInt(), b, topics));
            }
            out.add(group(b.get("id").getAsInt(), "book", Store.s(b, "name"), null, b, chapters));
        }
        return out;
    }

    static Map<String, Object> group(int id, String type, String title, Integer parent, JsonObject book, List<Map<String, Object>> children) {
        Map<String, Object> g = new HashMap<>();
        g.put("id", id);
        g.put("type", type);
        g.put("title", title);
        g.put("status", "active");
        g.put("parent_id", parent);
        g.put("cover", Store.s(book, "photo_url"));
        g.put("description", Store.s(book, "subject") + " class " + Store.s(book, "class_name"));
        g.put("other", Map.of("class", Store.s(book, "class_name"), "subject", Store.s(book, "subject")));   // the keys of InteractiveBookOthersDTO
        g.put("_children", children);
        return g;
    }

    /** A question set as a collection, with one content item per question. */
    static Map<String, Object> collection(Store st, JsonObject set) {
        Map<String, Object> c = new HashMap<>();
        int id = set.get("id").getAsInt();
        List<Map<String, Object>> content = new ArrayList<>();
        c.put("id", id);
        c.put("type", "quiz");
        c.put("title", Store.s(set, "title"));
        c.put("class", Store.s(set, "class_name"));
        c.put("topic", String.valueOf(set.get("topic_id").getAsInt()));
        c.put("status", "active");
        c.put("attempts", 3);
        c.put("duration", 30 * Store.strings(set, "questions").size());
        c.put("format", "mcq");
        c.put("show_memes", false);
        c.put("other", Map.of("subject", Store.s(set, "subject")));
        c.put("_sets", List.of(Map.of("id", id, "order", 1, "set_id", id, "collection_id", id)));
        c.put("content", content);
        for (String qid : Store.strings(set, "questions")) {
            JsonObject q = st.get("questions", qid);
            Map<String, Object> item = new HashMap<>(), question = new HashMap<>();
            question.put("id", q.get("id").getAsInt());
            question.put("text", Store.s(q, "text"));
            question.put("options", StubServer.GSON.fromJson(q.get("options"), List.class));
            question.put("correct_option", q.get("correct_option").getAsInt());
            question.put("format", Store.s(q, "type"));
            question.put("created_at", "2024-06-01T00:00:00Z");
            item.put("type", "question");
            item.put("question_id", q.get("id").getAsInt());
            item.put("duration", 30);
            item.put("question", question);
            item.put("_collection", c);
            content.add(item);
        }
        return c;
    }

    /** The plays (submissions) of a collection by one student, optionally of one question. */
    static List<Map<String, Object>> plays(Store st, Object collection, Object where, Object questionId) {
        Object play = eq(where, "play_count"), student = eq(where, "student_id"), set = eq(where, "set_id");
        int cid = num(((Map<?, ?>) collection).get("id"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject h : st.all("homeworks", h -> h.has("set_id") && h.get("set_id").getAsInt() == cid && (set == null || num(set) == cid)))
            for (JsonObject sub : Views.submissions(st, h)) {
                if ((student != null && num(student) != sub.get("student_id").getAsInt()) || (play != null && num(play) != sub.get("play_count").getAsInt())) continue;
                for (JsonElement ae : sub.getAsJsonArray("answers")) {
                    String q = Store.s(ae.getAsJsonObject(), "question_id");
                    if (questionId != null && !q.equals(String.valueOf(questionId))) continue;
                    out.add(Map.of("content_id", num(q), "submission_question", Map.of("id", num(q),
                            "option", ae.getAsJsonObject().get("option_selected").getAsInt(), "status", Views.correct(st, sub, q) ? "correct" : "incorrect")));
                }
            }
        return out;
    }

    /** homework_summary_set / homework_summary_collection rows from the students' submissions of an interactive homework. */
    static List<Map<String, Object>> summaries(Store st, Object where, boolean perCollection) {
        Object set = eq(where, "set_id"), one = eq(at(where, "student"), "mongo_id");
        List<?> many = in(at(where, "student"), "mongo_id");
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject h : st.all("homeworks", h -> h.has("set_id") && (set == null || num(set) == h.get("set_id").getAsInt())))
            for (JsonObject sub : Views.submissions(st, h)) {
                JsonObject u = st.get("users", Store.s(sub, "student_id"));
                // a student's mongo_id is the id the REST routes give (studentStatusTimeline's student_id)
                if ((one != null && !one.equals(Store.s(u, "id"))) || (many != null && !many.contains(Store.s(u, "id")))) continue;
                int total = Store.strings(h, "questions").size(), correct = (int) Views.correctCount(st, sub);
                Map<String, Object> m = new HashMap<>();
                m.put("id", sub.get("id").getAsInt());
                m.put("duration", sub.has("duration") ? sub.get("duration").getAsInt() : 0);
                m.put("count_total", total);
                m.put("count_correct", correct);
                m.put("student_id", u.get("id").getAsInt());
                m.put("set_id", h.get("set_id").getAsInt());
                m.put("other", Map.of());
                m.put("student", Map.of("id", u.get("id").getAsInt(), "mobile", Store.s(u, "phone_number"), "mongo_id", Store.s(u, "id"), "name", Store.s(u, "name")));
                m.put("trophies_earned", correct);
                m.put("trophies_total", total);
                if (perCollection) {
                    m.put("collection_id", h.get("set_id").getAsInt());
                    m.put("collection", collection(st, st.get("sets", Store.s(h, "set_id"))));
                    m.put("play_count", sub.get("play_count").getAsInt());
                    m.put("best_play_index", sub.get("play_count").getAsInt());   // the play QuestionsQuery reads back (one play a submission)
                }
                out.add(m);
            }
        return out;
    }
}
