// Stands in for the app's backend: sign-in (hermes: OTP, Otpless, TrueCaller, token renewal) and users (zeus).
package stubs.server;

import com.google.gson.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

final class Auth {
    static final List<String> TYPES = List.of("teacher", "tutor", "student", "parent", "school");

    static void register(StubServer s) {
        Store st = s.store;
        s.on("POST", "hermes/otp", r -> {
            String phone = Store.s(auth(r.body), "phone_number");
            if (phone == null || phone.isBlank()) throw new StubServer.Fail(400, "phone_number missing");
            st.sendOtp(phone);
            JsonObject a = new JsonObject();
            a.addProperty("authentication_type", "phone_number");
            a.addProperty("message", "OTP sent to " + phone);
            return StubServer.ok(Map.of("authentication", a));
        });
        // Otpless: the URL opens this server's page, which takes a phone number and sends the browser back with a token.
        s.on("GET", "hermes/otpless/url", r -> StubServer.ok(Map.of("responseCode", 200,
                "data", Map.of("url", s.baseUrl() + "otpless/login"))));
        s.on("GET", "otpless/login", r -> {
            String phone = r.q("phone_number");
            if (phone == null) return "<form><input name=phone_number><button>Login</button></form>".getBytes(StandardCharsets.UTF_8);
            String token = st.randomId();
            JsonObject o = new JsonObject();
            o.addProperty("otpless_token", token);
            o.addProperty("phone_number", phone);
            st.insert("otpless", o);
            s.log("Otpless token for " + phone + ": " + token);
            return ("otpless://login?token=" + token).getBytes(StandardCharsets.UTF_8);
        });
        s.on("POST", "hermes/token", r -> {
            JsonObject a = auth(r.body);
            String type = Store.s(a, "authentication_type"), grant = Store.s(a, "grant_type"), phone = Store.s(a, "phone_number");
            if ("refresh_token".equals(grant)) phone = st.phoneOf(Store.s(a, "refresh_token"), "refresh");
            else if ("otpless".equals(type)) {
                JsonObject o = st.find("otpless", "otpless_token", Store.s(a, "otpless_token"));
                if (o == null) throw new StubServer.Fail(401, "invalid otpless token");
                st.remove("otpless", o);
                phone = Store.s(o, "phone_number");
            } else if (!"truecaller".equals(type) && !st.checkOtp(phone, Store.s(a, "otp_code")))
                throw new StubServer.Fail(400, "Invalid OTP");
            if (phone == null || phone.isBlank()) throw new StubServer.Fail(400, "phone_number missing");
            JsonObject d = new JsonObject();
            d.addProperty("phone_number", phone);
            d.add("tokens", st.tokens(phone));
            return StubServer.ok(d);
        });
        s.on("GET", "zeus/users", r -> {
            String phone = r.q("phone_number") != null ? r.q("phone_number") : Store.s(r.user(), "phone_number");
            r.user();
            String type = r.q("user_type");
            List<JsonObject> found = st.all("users", u -> phone.equals(Store.s(u, "phone_number"))
                    && (type == null || type.equals(Store.s(u, "user_type"))));
            if (found.isEmpty()) throw new StubServer.Fail(404, "no user with phone number " + phone);
            return StubServer.ok(users(st, found, "users"));
        });
        s.on("POST", "zeus/users", r -> {
            String phone = Store.s(r.user(), "phone_number");
            JsonObject d = r.body.getAsJsonObject("data");
            String type = Store.s(d, "user_type");
            if (!TYPES.contains(type) || !d.has(type)) throw new StubServer.Fail(400, "unknown user_type");
            JsonObject u = d.getAsJsonObject(type).deepCopy();
            u.addProperty("phone_number", phone);
            JsonObject old = st.all("users", o -> phone.equals(Store.s(o, "phone_number")) && type.equals(Store.s(o, "user_type")))
                    .stream().findFirst().orElse(null);
            if (old != null) { for (String k : u.keySet()) old.add(k, u.get(k)); u = old; }
            else {
                u.addProperty("user_type", type);
                u.addProperty("create_datetime", Store.now());
                st.insert("users", u);
                u.addProperty(type.equals("student") ? "student_id" : "teacher_id", Store.s(u, "id"));
            }
            // A school-made teacher who onboards at activation sends this request instead of setStatus: it activates them.
            if ("true".equals(Store.s(u, "show_school_activation"))) { u.addProperty("show_school_activation", false); u.addProperty("show_onboarding", false); }
            u.addProperty("registration_id", Store.s(d, "registration_id"));
            return StubServer.ok(users(st, List.of(u), "registered"));
        });
        s.on("PATCH", "zeus/users/addClassAndSubjects", r -> {
            r.user();
            JsonObject d = r.body.getAsJsonObject("data");
            JsonObject u = st.get("users", Store.s(d, "teacher_id"));
            JsonObject patch = d.getAsJsonObject("patch");
            for (String k : patch.keySet()) u.add(k, patch.get(k));
            JsonObject c = new JsonObject();
            c.addProperty("message", "classes updated");
            JsonObject o = StubServer.ok(c);
            o.addProperty("code", "200");
            return o;
        });
        s.on("PUT", "zeus/users/setStatus", r -> {
            r.user();
            JsonObject u = st.get("users", Store.s(r.body.getAsJsonObject("data"), "teacher_id"));
            u.addProperty("show_school_activation", false);
            u.addProperty("show_onboarding", false);
            return StubServer.ok(Map.of("teacher_id", Store.s(u, "teacher_id"), "message", "activated"));
        });
    }

    /** The body's data.authentication object. */
    static JsonObject auth(JsonObject body) {
        JsonObject d = body.getAsJsonObject("data");
        return d == null ? new JsonObject() : d.getAsJsonObject("authentication");
    }

    /** RegistrationResponse.data: the users grouped by type, each with its referral count. */
    static JsonObject users(Store st, List<JsonObject> list, String message) {
        JsonObject d = new JsonObject();
        d.addProperty("message", message);
        for (String t : TYPES) d.add(t + "s", new JsonArray());
        for (JsonObject u : list) {
            JsonObject c = u.deepCopy();
            c.addProperty("referral_count", st.where("referrals", "referrer_phone", Store.s(u, "phone_number")).size());
            d.getAsJsonArray(Store.s(u, "user_type") + "s").add(c);
        }
        return d;
    }
}
