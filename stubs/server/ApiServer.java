// Stand-in for the app's remote API (the relative paths of ApiService under /api/), state in memory,
// seeded from stubs/server/seed.json. Its bank gateway is a billing stand-in: unpaid unless markPaid.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {
    private static final Gson GSON = new Gson();
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private final Path seedFile = Paths.get(System.getProperty("server.seed", "stubs/server/seed.json"));
    private final Random random = new Random();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Pin> pins = new HashMap<>();
    private final Map<String, Map<String, String>> notificationStates = new HashMap<>();
    private final Map<String, JsonObject> transactions = new LinkedHashMap<>();
    private HttpServer http;
    private String base;
    private JsonObject seed;

    private record Session(String login, long expires) {}

    private record Pin(String code, long expires) {}

    /** Answered as {"err": message} with the given HTTP status. */
    private static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** Starts on 127.0.0.1 (port 0 = any free port) and returns the base URL, ending in "/api/". */
    public synchronized String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
        String text = Files.readString(seedFile, UTF_8).replace("\"img/", "\"" + base + "img/");
        seed = JsonParser.parseString(text).getAsJsonObject();
        http.createContext("/api/", this::handle);
        http.start();
        return base;
    }

    /** Not synchronized: stopping waits for a request in progress, which needs the lock. */
    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** A test's own call: changes the member's seeded entry; the server must have started. */
    public synchronized void changeMember(String login, Consumer<JsonObject> change) {
        change.accept(find(members(), "login", login));
    }

    /** A test's own call: the bank accepts the payment of this transaction. */
    public synchronized boolean markPaid(String transaction) {
        JsonObject t = transactions.get(transaction);
        if (t != null) {
            t.addProperty("paid", true);
        }
        return t != null;
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new ApiServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Object out;
        int status = 200;
        try {
            String path = ex.getRequestURI().getPath().substring("/api/".length());
            String text = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            out = route(path, query(ex.getRequestURI().getRawQuery()), body, ex.getRequestHeaders());
        } catch (Fail f) {
            status = f.status;
            out = obj("err", f.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            out = obj("err", "Bad request: " + e);
        }
        byte[] bytes;
        String type = "application/json; charset=utf-8";
        if (out instanceof byte[] b) {
            bytes = b;
            type = "image/png";
        } else if (out instanceof String s) {
            bytes = s.getBytes(UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            bytes = GSON.toJson((JsonElement) out).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Object route(String path, Map<String, String> q, JsonObject body, Headers h) throws IOException {
        switch (path) {
            case "configuration": return seed.get("configuration");
            case "settings/contactOpenTimes": return obj("item", seed.get("contactOpenTimes"));
            case "location": return seed.get("places");
            case "discount": return seed.get("offers");
            case "rate": return rate(body);
            case "news": return news(num(q.get("page"), 1), num(q.get("rows"), 10));
            case "notifications": return notifications(q);
            case "notifications/pushEvent": return pushEvent(body);
            case "auth/login/v2": return login(body);
            case "auth/password/v2": return changePassword(h, body);
            case "auth/epass/v2": return epass(h, body);
            case "ebl/data": return eblData(h);
            case "ebl/pin": return pin(h, body);
            case "ebl/activate": return activate(h, body, false);
            case "ebl/confirm": return activate(h, body, true);
            case "ebl/validateQrLogin": return validateQrLogin(h, body);
            case "payment/getAmounts": return amounts(h, body);
            case "payment/startTransaction": return startTransaction(h, body);
            case "payment/endTransaction": return endTransaction(h, body);
            case "payment/getInvState": return invState(h);
            default:
        }
        String[] p = path.split("/");
        if (p.length == 3 && path.startsWith("location/special/")) return special(h, p[2]);
        if (p.length == 2 && p[0].equals("location")) return placeDetails(p[1]);
        if (p.length == 2 && p[0].equals("news")) return newsDetails(p[1]);
        if (p.length == 2 && p[0].equals("img")) return png(p[1]);
        if (p.length == 2 && p[0].equals("pay")) return payPage(p[1]);
        throw new Fail(404, "Unknown path: " + path);
    }

    // ---- places, news, notifications

    private JsonArray special(Headers h, String cardNumber) {
        JsonObject card = member(h, true).getAsJsonObject("card");
        if (card == null || !cardNumber.equals(str(card, "cardNumber"))) throw new Fail(404, "Unknown card");
        JsonArray ids = seed.getAsJsonObject("packages").getAsJsonArray(str(card, "package"));
        JsonArray out = new JsonArray();
        for (JsonElement place : seed.getAsJsonArray("places")) {
            if (ids != null && ids.contains(place.getAsJsonObject().get("id"))) out.add(place);
        }
        return out;
    }

    private JsonObject details(String placeId) {
        JsonObject d = seed.getAsJsonObject("placeDetails").getAsJsonObject(placeId);
        if (d == null) throw new Fail(404, "Unknown place");
        return d;
    }

    private JsonObject placeDetails(String placeId) {
        JsonObject d = details(placeId).deepCopy();
        d.addProperty("id", Integer.parseInt(placeId));
        d.addProperty("averageRating", average(d.remove("ratings").getAsJsonArray()));
        return d;
    }

    private JsonObject rate(JsonObject body) {
        JsonArray ratings = details(str(body, "placeId")).getAsJsonArray("ratings");
        int rating = body.get("rating").getAsInt();
        if (rating < 1 || rating > 5) throw new Fail(400, "Rating must be 1 to 5");
        ratings.add(rating);
        return obj("avgRating", average(ratings));
    }

    private static float average(JsonArray ratings) {
        float sum = 0;
        for (JsonElement r : ratings) sum += r.getAsInt();
        return ratings.isEmpty() ? 0 : sum / ratings.size();
    }

    /** page counts from 1. */
    private JsonArray news(int page, int rows) {
        JsonArray out = new JsonArray();
        for (JsonObject n : slice(newestFirst(seed.getAsJsonArray("news"), "date"), (Math.max(page, 1) - 1) * rows, rows)) {
            JsonObject c = n.deepCopy();
            c.remove("description");
            out.add(c);
        }
        return out;
    }

    private JsonObject newsDetails(String id) {
        JsonObject n = find(seed.getAsJsonArray("news"), "id", id);
        if (n == null) throw new Fail(404, "Unknown news");
        JsonObject c = n.deepCopy();
        c.remove("short_description");
        return c;
    }

    /** Broadcast ones and those sent to this device; test ones only when isTest; status per device. */
    private JsonObject notifications(Map<String, String> q) {
        String device = q.getOrDefault("deviceId", "");
        Map<String, String> states = notificationStates.getOrDefault(device, Map.of());
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject n : newestFirst(seed.getAsJsonArray("notifications"), "createdAt")) {
            if (n.has("deviceId") && !str(n, "deviceId").equals(device)
                    || n.has("test") && !Boolean.parseBoolean(q.get("isTest"))) continue;
            JsonObject c = n.deepCopy();
            c.remove("deviceId");
            c.remove("test");
            c.addProperty("status", states.getOrDefault(str(n, "notificationId"), "unread"));
            mine.add(c);
        }
        JsonArray items = new JsonArray();
        slice(mine, num(q.get("from"), 0), num(q.get("size"), 10)).forEach(items::add);
        return obj("items", items);
    }

    private JsonObject pushEvent(JsonObject body) {
        String event = str(body, "event"), id = str(body, "notificationId");
        String device = str(body.getAsJsonObject("userInfo"), "deviceId");
        if (!event.equals("read") && !event.equals("deleted") || device.isEmpty()) throw new Fail(400, "Bad event");
        if (find(seed.getAsJsonArray("notifications"), "notificationId", id) == null) throw new Fail(404, "Unknown notification");
        Map<String, String> states = notificationStates.computeIfAbsent(device, k -> new HashMap<>());
        if (!"deleted".equals(states.get(id))) states.put(id, event);
        return obj("status", "OK");
    }

    // ---- account [V2]

    private JsonObject member(Headers h, boolean checkKr) {
        String auth = h.getFirst("Authorization");
        Session s = auth != null && auth.startsWith("Bearer ") ? sessions.get(auth.substring(7)) : null;
        JsonObject m = s == null || s.expires < System.currentTimeMillis() ? null : find(members(), "login", s.login);
        if (m == null || checkKr && !str(m, "kr").equals(h.getFirst("kr"))) throw new Fail(401, "ERROR INVALID TOKEN");
        return m;
    }

    private JsonArray members() {
        return seed.getAsJsonArray("members");
    }

    private JsonObject login(JsonObject body) {
        JsonObject m = find(members(), "login", str(body, "login"));
        if (m == null || !str(m, "password").equals(str(body, "password"))) return v2Error("ACC_INVALID_AUTHENTICATION");
        if (!m.get("active").getAsBoolean()) return v2Error("ACC_INACTIVE_USER");
        return session(m);
    }

    /** A new token for the member, valid for a day. */
    private JsonObject session(JsonObject m) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, new Session(str(m, "login"), System.currentTimeMillis() + DAY));
        JsonObject r = ok();
        r.addProperty("token", token);
        r.add("user", obj("email", str(m, "email"), "firstName", str(m, "firstName"), "kr", str(m, "kr"),
                "lastName", str(m, "lastName"), "title", str(m, "title")));
        return r;
    }

    private JsonObject changePassword(Headers h, JsonObject body) {
        JsonObject m = member(h, false);
        String old = str(body, "oldPassword"), fresh = str(body, "newPassword");
        JsonArray previous = m.getAsJsonArray("previousPasswords");
        if (!str(m, "password").equals(old)) return v2Error("ACC_INVALID_AUTHENTICATION");
        if (old.equals(fresh)) return v2Error("ACC_PASSWORDS_OLD");
        if (previous.contains(new JsonPrimitive(fresh))) return v2Error("ACC_PASSWORDS_PREV");
        previous.add(old);
        m.addProperty("password", fresh);
        // The old token ends with the old password; the answer carries a new one.
        sessions.remove(h.getFirst("Authorization").substring(7));
        return session(m);
    }

    private JsonObject epass(Headers h, JsonObject body) {
        JsonObject m;
        try {
            m = member(h, false);
        } catch (Fail f) {
            return v2Error("ERROR AUTHENTICATION FAILED");
        }
        JsonObject card = m.getAsJsonObject("card");
        if (!str(m, "kr").equals(str(body, "kr"))) return v2Error("ERROR_NO_KR");
        if (card == null) return v2Error("ERROR_NO_CARD");
        List<String> errors = new ArrayList<>();
        if (str(card, "cardType").equalsIgnoreCase("nincs")) errors.add("ERROR_NO_AGREEMENT");
        if (str(card, "cardType").equalsIgnoreCase("E-pass")) errors.add("ERROR_ALREADY_EPASS");
        if (str(m, "company").isEmpty()) errors.add("ERROR_NO_PARTNER");
        if (debt(m, Integer.MAX_VALUE) > 0) errors.add("ERROR_DEBT");
        if (str(card, "cardStatus").equals("4")) errors.add("ERROR_INVALID_UPGRADE");
        if (!errors.isEmpty()) return v2Error(errors.toArray(new String[0]));
        card.addProperty("cardType", "E-pass");
        card.remove("deviceId");
        JsonObject r = ok();
        r.addProperty("card", str(card, "cardNumber"));
        return r;
    }

    // ---- check-in [P]

    private JsonObject eblData(Headers h) {
        JsonObject m = member(h, true);
        JsonObject message = m.has("card") ? m.getAsJsonObject("card").deepCopy() : obj("cardType", "nincs", "lastCheckIns", new JsonArray());
        message.addProperty("name", name(m));
        message.add("refreshAfter", seed.get("refreshAfter"));
        return obj("status", 1, "message", message);
    }

    private static String name(JsonObject m) {
        return (str(m, "title") + " " + str(m, "lastName") + " " + str(m, "firstName")).trim();
    }

    private static JsonObject status(int status, String message, JsonObject m) {
        return obj("status", status, "message", message, "activateLeft", m.has("activationsLeft") ? m.get("activationsLeft").getAsInt() : 0);
    }

    /**
     * 1 = pin (same pin while valid), 2 = message (the app shows it). The app shows the pin as a QR
     * code for 0 (and refreshes its data) and 1, as digits for 4, and opens its scanner for 3; no
     * rule of the server gives 0, 3 or 4: a card seeded with "pinStatus" gets that status with its pin.
     */
    private JsonObject pin(Headers h, JsonObject body) {
        JsonObject m = member(h, true), card = m.getAsJsonObject("card");
        String device = str(body, "deviceId");
        if (!str(card, "cardType").equalsIgnoreCase("E-pass")) return status(2, "No ePass card", m);
        if (device.isEmpty() || !device.equalsIgnoreCase(str(card, "deviceId"))) return status(2, "This device is not activated", m);
        if (!str(card, "cardStatus").equals("1")) return status(2, "The card can not be used for entry", m);
        long now = System.currentTimeMillis();
        Pin p = pins.get(str(m, "login"));
        if (p == null || p.expires <= now) {
            p = new Pin(String.format("%03d", random.nextInt(1000)), now + seed.get("pinValidSeconds").getAsInt() * 1000L);
            pins.put(str(m, "login"), p);
        }
        JsonObject r = status(card.has("pinStatus") ? card.get("pinStatus").getAsInt() : 1, p.code, m);
        r.addProperty("valid", (int) ((p.expires - now) / 1000));
        return r;
    }

    /** activate: 0 = no ePass/device, 1 = active here, 2 = confirm needed, 3 = none left. confirm binds. */
    private JsonObject activate(Headers h, JsonObject body, boolean confirm) {
        JsonObject m = member(h, true), card = m.getAsJsonObject("card");
        String device = str(body, "deviceId");
        int left = m.get("activationsLeft").getAsInt();
        if (!str(card, "cardType").equalsIgnoreCase("E-pass") || device.isEmpty()) {
            if (confirm) throw new Fail(400, "No ePass card or device");
            return status(0, "No ePass card or device", m);
        }
        if (device.equalsIgnoreCase(str(card, "deviceId"))) return status(1, "Activated", m);
        if (left <= 0) {
            if (confirm) throw new Fail(403, "No activations left");
            return status(3, "No activations left", m);
        }
        if (!confirm && !str(card, "deviceId").isEmpty()) return status(2, "Another device is activated", m);
        card.addProperty("deviceId", device);
        m.addProperty("activationsLeft", left - 1);
        return status(1, "Activated", m);
    }

    /** aycmid = kr (6, zero-padded) + pin (3) + time yyyyMMddHHmmss + latitude (9) + longitude (9). */
    private JsonObject validateQrLogin(Headers h, JsonObject body) {
        JsonObject m = member(h, true), card = m.getAsJsonObject("card");
        String code = str(body.getAsJsonObject("personal"), "aycmid");
        JsonObject szolg = body.getAsJsonObject("szolg");
        JsonObject place = find(seed.getAsJsonArray("places"), "id", str(szolg, "clubid"));
        JsonObject cardKind = find(seed.getAsJsonObject("configuration").getAsJsonArray("cards"), "name", str(card, "package"));
        Pin p = pins.get(str(m, "login"));
        long now = System.currentTimeMillis();
        String head = String.format("%06d", m.get("kr").getAsLong()) + (p == null ? "" : p.code);
        String fail = null;
        if (p == null || p.expires <= now || code.length() != head.length() + 32 || !code.startsWith(head)) {
            fail = "Invalid or expired PIN";
        } else if (Math.abs(now - parseTime(code.substring(head.length(), head.length() + 14))) > 10 * 60 * 1000L) {
            fail = "Invalid check-in time";
        } else if (place == null) {
            fail = "Unknown place";
        } else if (!place.getAsJsonArray("services").contains(new JsonPrimitive(num(str(szolg, "szolgid"), -1)))) {
            fail = "The place does not offer this service";
        } else if (cardKind == null || !place.getAsJsonArray("cards").contains(cardKind.get("id"))) {
            fail = "The card is not accepted here";
        }
        if (fail != null) return obj("success", false, "message", fail);
        pins.remove(str(m, "login"));
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(now));
        JsonArray checkIns = new JsonArray();
        checkIns.add(obj("date", time, "pin", p.code, "place", str(place, "name"), "status", "0"));
        checkIns.addAll(card.getAsJsonArray("lastCheckIns"));
        card.add("lastCheckIns", checkIns);
        return obj("success", true, "message", "Check-in accepted", "result", obj("place", str(place, "name"), "time", time,
                "user", name(m), "company", str(m, "company"),
                "package", str(card, "package"), "cardNumber", str(card, "cardNumber")));
    }

    private static long parseTime(String text) {
        try {
            return new SimpleDateFormat("yyyyMMddHHmmss").parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    // ---- payment [V2] and the bank stand-in

    /** Sum of the debts of the years up to maxYear. */
    private static int debt(JsonObject m, int maxYear) {
        int sum = 0;
        if (m.has("debts")) {
            for (Map.Entry<String, JsonElement> e : m.getAsJsonObject("debts").entrySet()) {
                if (Integer.parseInt(e.getKey()) <= maxYear) sum += e.getValue().getAsInt();
            }
        }
        return sum;
    }

    private JsonObject amounts(Headers h, JsonObject body) {
        JsonObject m = member(h, true);
        if (!m.has("debts")) return v2Error("NOT_FOUND");
        if (m.get("payingDisabled").getAsBoolean()) return v2Error("PAYING_DISABLED");
        int year = body.get("year").getAsInt();
        JsonObject r = ok();
        int all = debt(m, year);
        r.addProperty("allDebit", all);
        r.addProperty("currentDebit", all - debt(m, year - 1));
        return r;
    }

    private JsonObject startTransaction(Headers h, JsonObject body) {
        JsonObject m = member(h, true);
        if (!m.has("debts")) return v2Error("NOT_FOUND");
        if (m.get("payingDisabled").getAsBoolean()) return v2Error("PAYING_DISABLED");
        if (!Set.of("4", "31", "A").contains(str(body, "method"))) return v2Error("BANK_UNKNOWN");
        int amount = body.get("amount").getAsInt();
        if (amount <= 0) return v2Error("INVALID_AMOUNT");
        String id = "T" + (1000 + transactions.size());
        transactions.put(id, obj("transaction", id, "kr", str(m, "kr"), "amount", amount, "method", str(body, "method"),
                "returnUrl", str(body, "url"), "start", now(), "paid", false, "payer", payer(body)));
        JsonObject r = ok();
        r.addProperty("url", base + "pay/" + id);
        r.addProperty("transaction", id);
        return r;
    }

    /** Method A names its payer (SZEP card form) unless the member pays for themself (fSajat). */
    private static String payer(JsonObject body) {
        if (!body.has("fPart")) return "the member";
        JsonObject a = body.getAsJsonObject("fCim");
        return str(body, "fPart") + ", " + str(a, "irszam") + " " + str(a, "varos") + ", " + str(a, "utca") + " "
                + str(a, "kterj") + " " + str(a, "hsz");
    }

    /** The bank's answer: "000" with an auth code when marked paid, else the refusal "051". */
    private JsonObject endTransaction(Headers h, JsonObject body) {
        JsonObject m = member(h, true);
        JsonObject t = transactions.get(str(body, "transaction"));
        if (t == null || !str(t, "kr").equals(str(m, "kr"))) return v2Error("NOT_FOUND");
        if (!t.has("end")) {
            boolean paid = t.get("paid").getAsBoolean();
            t.addProperty("end", now());
            t.addProperty("answer", paid ? "000" : "051");
            t.addProperty("auth", paid ? String.format("%06d", random.nextInt(1_000_000)) : "");
            if (paid) pay(m.getAsJsonObject("debts"), t.get("amount").getAsInt());
        }
        JsonObject r = ok();
        for (String k : List.of("amount", "transaction", "answer", "start", "end", "kr", "auth", "method")) r.add(k, t.get(k));
        r.addProperty("key", Integer.parseInt(str(t, "transaction").substring(1)));
        r.addProperty("reg", 0);
        return r;
    }

    /** Pays the oldest debts first. */
    private static void pay(JsonObject debts, int amount) {
        for (String year : new TreeSet<>(debts.keySet())) {
            int d = debts.get(year).getAsInt(), taken = Math.min(d, amount);
            debts.addProperty(year, d - taken);
            amount -= taken;
        }
    }

    /** DONE once the member's latest transaction has ended paid; OK (still pending) before. */
    private JsonObject invState(Headers h) {
        JsonObject m = member(h, true), last = null;
        for (JsonObject t : transactions.values()) {
            if (str(t, "kr").equals(str(m, "kr"))) last = t;
        }
        boolean done = last != null && last.has("end") && last.get("paid").getAsBoolean();
        JsonObject r = obj("status", done ? "DONE" : "OK", "messages", new JsonArray());
        if (done) r.addProperty("card", str(m.getAsJsonObject("card"), "cardNumber"));
        return r;
    }

    private String payPage(String id) {
        JsonObject t = transactions.get(id);
        if (t == null) throw new Fail(404, "Unknown transaction");
        return "<html><body><h1>Bank stand-in</h1><p>Transaction " + id + ": " + t.get("amount") + " Ft, payer: " + str(t, "payer") + "</p>"
                + "<p>No payment is taken here: the bank answers unpaid unless a test marks it paid.</p>"
                + "<p><a href=\"" + str(t, "returnUrl") + "/" + id + "\">Back to the app</a></p></body></html>";
    }

    // ---- helpers

    /** A solid 64x64 placeholder in the colour given as rrggbb. */
    private static byte[] png(String rgb) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int color = Integer.parseInt(rgb, 16);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) img.setRGB(x, y, color);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static JsonObject ok() {
        return obj("status", "OK", "messages", new JsonArray());
    }

    private static JsonObject v2Error(String... codes) {
        return obj("status", "ERROR", "messages", GSON.toJsonTree(codes));
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    /** The value as text; "" when the object or the value is missing. */
    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject find(JsonArray a, String key, String value) {
        for (JsonElement e : a) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static List<JsonObject> newestFirst(JsonArray a, String dateKey) {
        List<JsonObject> list = new ArrayList<>();
        a.forEach(e -> list.add(e.getAsJsonObject()));
        list.sort(Comparator.comparing((JsonObject o) -> str(o, dateKey)).reversed());
        return list;
    }

    private static <T> List<T> slice(List<T> list, int from, int size) {
        from = Math.max(0, Math.min(from, list.size()));
        return list.subList(from, Math.min(list.size(), from + Math.max(0, size)));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
            }
        }
        return q;
    }

    private static int num(String text, int fallback) {
        return text == null || text.isEmpty() ? fallback : Integer.parseInt(text);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }
}
