// Stands in for the app's backend: the in-memory data (seeded from seed.json), one-time passwords and JWT tokens.
package stubs.server;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.*;
import java.util.function.Predicate;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Store {
    static final long ACCESS_SECONDS = 3600, REFRESH_SECONDS = 30L * 24 * 3600;
    final JsonObject db;
    final Map<String, String> otps = new HashMap<>();          // phone -> code
    final Map<String, byte[]> uploads = new HashMap<>();       // upload key -> bytes PUT there
    long clockAhead;                                            // seconds the tokens' clock runs ahead of the real one
    private final StubServer server;
    private final SecureRandom random = new SecureRandom();
    private final byte[] key = new byte[32];

    Store(StubServer server) {
        this.server = server;
        random.nextBytes(key);
        db = seed();
    }

    private static JsonObject seed() {
        return JsonParser.parseReader(new InputStreamReader(
                Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Back to the seed's data, as a freshly started server has it. */
    synchronized void reset() {
        db.keySet().clear();
        seed().entrySet().forEach(e -> db.add(e.getKey(), e.getValue()));
        otps.clear();
        uploads.clear();
        clockAhead = 0;
    }

    // ---- tables ----
    JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    List<JsonObject> all(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    List<JsonObject> where(String table, String field, String value) {
        return all(table, o -> value != null && value.equals(s(o, field)));
    }

    JsonObject find(String table, String field, String value) {
        List<JsonObject> l = where(table, field, value);
        return l.isEmpty() ? null : l.get(0);
    }

    JsonObject get(String table, String id) {
        JsonObject o = find(table, "id", id);
        if (o == null) throw new StubServer.Fail(404, table + " " + id + " not found");
        return o;
    }

    JsonObject insert(String table, JsonObject o) {
        if (!o.has("id")) {
            int max = 0;
            for (JsonElement e : table(table)) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
            o.addProperty("id", max + 1);
        }
        table(table).add(o);
        return o;
    }

    void remove(String table, JsonObject o) { table(table).remove(o); }

    static String s(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static List<String> strings(JsonObject o, String field) {
        List<String> out = new ArrayList<>();
        if (o != null && o.has(field) && o.get(field).isJsonArray())
            for (JsonElement e : o.getAsJsonArray(field)) out.add(e.getAsString());
        return out;
    }

    static String now() { return Instant.now().toString(); }

    // ---- one-time passwords ----
    void sendOtp(String phone) {
        String code = String.valueOf(1000 + random.nextInt(9000));   // four digits, one for each of the old sign-up's four boxes
        otps.put(phone, code);
        server.log("OTP for " + phone + ": " + code);
    }

    boolean checkOtp(String phone, String code) {
        return code != null && code.equals(otps.get(phone)) && otps.remove(phone) != null;
    }

    // ---- tokens: HS256 JWTs with sub (phone number), typ, iat, exp ----
    String token(String phone, String typ) {
        long now = seconds();
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", phone);
        claims.addProperty("typ", typ);
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + (typ.equals("access") ? ACCESS_SECONDS : REFRESH_SECONDS));
        String head = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = b64(claims.toString().getBytes(StandardCharsets.UTF_8));
        return head + "." + body + "." + b64(sign(head + "." + body));
    }

    JsonObject tokens(String phone) {
        JsonObject t = new JsonObject();
        t.addProperty("access_token", token(phone, "access"));
        t.addProperty("refresh_token", token(phone, "refresh"));
        return t;
    }

    /** The phone number of a valid token of the given type, else a 401. */
    String phoneOf(String token, String typ) {
        if (token == null) throw new StubServer.Fail(401, "missing token");
        String[] p = token.replaceFirst("^Bearer\\s+", "").trim().split("\\.");
        if (p.length != 3 || !sameText(b64(sign(p[0] + "." + p[1])), p[2])) throw new StubServer.Fail(401, "bad token");
        JsonObject c = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(p[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        if (!typ.equals(s(c, "typ")) || c.get("exp").getAsLong() < seconds())
            throw new StubServer.Fail(401, "token expired");
        return s(c, "sub");
    }

    /** The user an access token belongs to (a bare phone record before registration). */
    JsonObject userOfToken(String auth) {
        String phone = phoneOf(auth, "access");
        JsonObject u = find("users", "phone_number", phone);
        if (u != null) return u;
        JsonObject bare = new JsonObject();
        bare.addProperty("phone_number", phone);
        return bare;
    }

    private long seconds() { return Instant.now().getEpochSecond() + clockAhead; }

    private static boolean sameText(String a, String b) {
        return java.security.MessageDigest.isEqual(a.getBytes(StandardCharsets.UTF_8), b.getBytes(StandardCharsets.UTF_8));
    }

    private byte[] sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    private static String b64(byte[] b) { return Base64.getUrlEncoder().withoutPadding().encodeToString(b); }

    String randomId() { return UUID.randomUUID().toString(); }
}
