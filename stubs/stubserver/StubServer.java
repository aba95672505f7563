package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A stand-in for the weight diary app's server, for tests and local runs. It is not the real
 * server: it keeps everything in memory and listens on the loopback address only.
 *
 * <p>What it does, in JSON over HTTP:
 * <ul>
 *   <li>POST /api/register {email, password}: creates the account, answers {token}.</li>
 *   <li>POST /api/login {email, password}: answers the account's {token}.</li>
 *   <li>POST /api/sync {records, goal, profile} with "Authorization: Bearer TOKEN": merges them into
 *       the account's data (records once per date, time and weight; the goal and the profile with the
 *       later updated_at win) and answers the account's data.</li>
 *   <li>GET /api/update?version_code=N: compares N with the latest version it was given.</li>
 *   <li>GET /api/config: the about_* texts it was given.</li>
 * </ul>
 * Errors answer {error} with a 4xx status.
 *
 * <p>Run on its own (JDK 11+, no dependencies):
 * {@code java stubs/stubserver/StubServer.java PORT [LATEST_VERSION_CODE LATEST_VERSION_NAME CHANGELOG FORCE_UPDATE] [about_key=value ...]}
 */
public final class StubServer {
    private final int port;
    private final int latestVersionCode;
    private final String latestVersionName;
    private final String changelog;
    private final boolean forceUpdate;
    private final Map<String, String> appConfig;

    private final Map<String, Account> accountsByEmail = new HashMap<>();
    private final Map<String, Account> accountsByToken = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    private static final class Account {
        final String salt;
        final String passwordHash;
        final String token;
        final List<Object> records = new ArrayList<>();
        Map<String, Object> goal;
        Map<String, Object> profile;

        Account(String salt, String passwordHash, String token) {
            this.salt = salt;
            this.passwordHash = passwordHash;
            this.token = token;
        }
    }

    /** A failed request: its HTTP status and the error text answered. */
    private static final class ApiError extends Exception {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public StubServer(int port, int latestVersionCode, String latestVersionName, String changelog,
                      boolean forceUpdate, Map<String, String> appConfig) {
        this.port = port;
        this.latestVersionCode = latestVersionCode;
        this.latestVersionName = latestVersionName;
        this.changelog = changelog;
        this.forceUpdate = forceUpdate;
        this.appConfig = new LinkedHashMap<>(appConfig);
    }

    /** Starts listening on the loopback address; port 0 takes a free one. Returns the port. */
    public synchronized int start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            answer = route(exchange);
        } catch (ApiError e) {
            status = e.status;
            answer = error(e.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            answer = error("请求无效: " + e.getMessage());
        }
        byte[] bytes = Json.write(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object route(HttpExchange exchange) throws IOException, ApiError {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String key = method + " " + path;
        switch (key) {
            case "POST /api/register":
                return register(readBody(exchange));
            case "POST /api/login":
                return login(readBody(exchange));
            case "POST /api/sync":
                return sync(exchange.getRequestHeaders().getFirst("Authorization"), readBody(exchange));
            case "GET /api/update":
                return update(exchange.getRequestURI().getRawQuery());
            case "GET /api/config":
                return new LinkedHashMap<String, Object>(appConfig);
            default:
                throw new ApiError(404, "没有这个接口: " + key);
        }
    }

    private static Map<String, Object> readBody(HttpExchange exchange) throws IOException, ApiError {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Object json = Json.parse(text);
        if (!(json instanceof Map)) throw new ApiError(400, "请求体应为 JSON 对象");
        @SuppressWarnings("unchecked")
        Map<String, Object> body = (Map<String, Object>) json;
        return body;
    }

    private synchronized Object register(Map<String, Object> body) throws ApiError {
        String email = text(body.get("email")).trim();
        String password = text(body.get("password"));
        if (email.isEmpty() || password.isEmpty()) throw new ApiError(400, "邮箱和密码不能为空");
        if (accountsByEmail.containsKey(email)) throw new ApiError(409, "该邮箱已注册");
        String salt = randomHex(16);
        Account account = new Account(salt, hash(salt, password), randomHex(32));
        accountsByEmail.put(email, account);
        accountsByToken.put(account.token, account);
        return tokenAnswer(account);
    }

    private synchronized Object login(Map<String, Object> body) throws ApiError {
        String email = text(body.get("email")).trim();
        String password = text(body.get("password"));
        Account account = accountsByEmail.get(email);
        if (account == null || !account.passwordHash.equals(hash(account.salt, password))) {
            throw new ApiError(401, "邮箱或密码错误");
        }
        return tokenAnswer(account);
    }

    @SuppressWarnings("unchecked")
    private synchronized Object sync(String authorization, Map<String, Object> body) throws ApiError {
        String prefix = "Bearer ";
        Account account = authorization != null && authorization.startsWith(prefix)
                ? accountsByToken.get(authorization.substring(prefix.length())) : null;
        if (account == null) throw new ApiError(401, "登录已失效，请重新登录");

        Object records = body.get("records");
        if (records instanceof List) {
            List<String> keys = new ArrayList<>();
            for (Object stored : account.records) keys.add(recordKey((Map<String, Object>) stored));
            for (Object record : (List<Object>) records) {
                String recordKey = recordKey((Map<String, Object>) record);
                if (!keys.contains(recordKey)) {
                    keys.add(recordKey);
                    account.records.add(record);
                }
            }
        }
        if (body.get("goal") instanceof Map) account.goal = newer(account.goal, (Map<String, Object>) body.get("goal"));
        if (body.get("profile") instanceof Map) account.profile = newer(account.profile, (Map<String, Object>) body.get("profile"));

        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("records", account.records);
        answer.put("goal", account.goal);
        answer.put("profile", account.profile);
        return answer;
    }

    private Object update(String query) throws ApiError {
        String versionCode = null;
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("version_code=")) versionCode = pair.substring("version_code=".length());
            }
        }
        int callerVersion;
        try {
            callerVersion = Integer.parseInt(versionCode);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "version_code 无效");
        }
        boolean hasUpdate = callerVersion < latestVersionCode;
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("has_update", hasUpdate);
        answer.put("version_code", latestVersionCode);
        answer.put("version_name", latestVersionName);
        answer.put("changelog", hasUpdate ? changelog : "");
        answer.put("force_update", hasUpdate && forceUpdate);
        answer.put("download_url", "http://localhost:" + server.getAddress().getPort() + "/download/app-" + latestVersionName + ".apk");
        return answer;
    }

    /** One measurement: its date, time and weight (70.5 and 70.50 are the same weight). */
    private static String recordKey(Map<String, Object> record) {
        Object weight = record.get("weight_kg");
        String weightText = weight instanceof BigDecimal
                ? ((BigDecimal) weight).stripTrailingZeros().toPlainString() : text(weight);
        return text(record.get("date")) + "|" + text(record.get("record_time")) + "|" + weightText;
    }

    private static Map<String, Object> newer(Map<String, Object> stored, Map<String, Object> incoming) {
        if (stored == null) return incoming;
        return updatedAt(incoming).compareTo(updatedAt(stored)) > 0 ? incoming : stored;
    }

    private static BigDecimal updatedAt(Map<String, Object> row) {
        Object value = row.get("updated_at");
        return value instanceof BigDecimal ? (BigDecimal) value : BigDecimal.ZERO;
    }

    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }

    private static Map<String, Object> tokenAnswer(Account account) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("token", account.token);
        return answer;
    }

    private static Map<String, Object> error(String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error", message);
        return answer;
    }

    private String randomHex(int bytes) {
        byte[] buffer = new byte[bytes];
        random.nextBytes(buffer);
        return hex(buffer);
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return hex(digest.digest((salt + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) builder.append(String.format("%02x", b));
        return builder.toString();
    }

    /** The little JSON this server reads and writes: objects, arrays, strings, numbers, booleans, null. */
    static final class Json {
        private final String text;
        private int pos;

        private Json(String text) {
            this.text = text;
        }

        static Object parse(String text) {
            Json json = new Json(text);
            Object value = json.value();
            json.skipSpace();
            if (json.pos != text.length()) throw json.fail("多余的内容");
            return value;
        }

        private Object value() {
            skipSpace();
            if (pos >= text.length()) throw fail("内容不完整");
            char c = text.charAt(pos);
            if (c == '{') return object();
            if (c == '[') return array();
            if (c == '"') return string();
            if (text.startsWith("true", pos)) { pos += 4; return Boolean.TRUE; }
            if (text.startsWith("false", pos)) { pos += 5; return Boolean.FALSE; }
            if (text.startsWith("null", pos)) { pos += 4; return null; }
            return number();
        }

        private Map<String, Object> object() {
            Map<String, Object> map = new LinkedHashMap<>();
            pos++;
            skipSpace();
            if (peek() == '}') { pos++; return map; }
            while (true) {
                skipSpace();
                if (peek() != '"') throw fail("应为字段名");
                String key = string();
                skipSpace();
                expect(':');
                map.put(key, value());
                skipSpace();
                if (peek() == ',') { pos++; continue; }
                expect('}');
                return map;
            }
        }

        private List<Object> array() {
            List<Object> list = new ArrayList<>();
            pos++;
            skipSpace();
            if (peek() == ']') { pos++; return list; }
            while (true) {
                list.add(value());
                skipSpace();
                if (peek() == ',') { pos++; continue; }
                expect(']');
                return list;
            }
        }

        private String string() {
            StringBuilder builder = new StringBuilder();
            pos++;
            while (true) {
                if (pos >= text.length()) throw fail("字符串未结束");
                char c = text.charAt(pos++);
                if (c == '"') return builder.toString();
                if (c != '\\') { builder.append(c); continue; }
                char escaped = text.charAt(pos++);
                switch (escaped) {
                    case 'b': builder.append('\b'); break;
                    case 'f': builder.append('\f'); break;
                    case 'n': builder.append('\n'); break;
                    case 'r': builder.append('\r'); break;
                    case 't': builder.append('\t'); break;
                    case 'u': builder.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16)); pos += 4; break;
                    default: builder.append(escaped);
                }
            }
        }

        private BigDecimal number() {
            int start = pos;
            while (pos < text.length() && "+-0123456789.eE".indexOf(text.charAt(pos)) >= 0) pos++;
            if (start == pos) throw fail("无法识别的值");
            return new BigDecimal(text.substring(start, pos));
        }

        private char peek() {
            return pos < text.length() ? text.charAt(pos) : '\0';
        }

        private void expect(char c) {
            if (peek() != c) throw fail("应为 '" + c + "'");
            pos++;
        }

        private void skipSpace() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
        }

        private IllegalArgumentException fail(String message) {
            return new IllegalArgumentException("JSON " + message + " (位置 " + pos + ")");
        }

        static String write(Object value) {
            StringBuilder builder = new StringBuilder();
            write(value, builder);
            return builder.toString();
        }

        private static void write(Object value, StringBuilder out) {
            if (value == null) {
                out.append("null");
            } else if (value instanceof Map) {
                out.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    if (!first) out.append(',');
                    first = false;
                    writeString(entry.getKey().toString(), out);
                    out.append(':');
                    write(entry.getValue(), out);
                }
                out.append('}');
            } else if (value instanceof List) {
                out.append('[');
                boolean first = true;
                for (Object item : (List<?>) value) {
                    if (!first) out.append(',');
                    first = false;
                    write(item, out);
                }
                out.append(']');
            } else if (value instanceof Number || value instanceof Boolean) {
                out.append(value);
            } else {
                writeString(value.toString(), out);
            }
        }

        private static void writeString(String s, StringBuilder out) {
            out.append('"');
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (c == '"' || c == '\\') out.append('\\').append(c);
                else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
                else out.append(c);
            }
            out.append('"');
        }
    }

    /**
     * PORT [LATEST_VERSION_CODE LATEST_VERSION_NAME CHANGELOG FORCE_UPDATE] [about_key=value ...];
     * without the version arguments the latest version is 1 ("1.0").
     */
    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: java stubs/stubserver/StubServer.java PORT"
                    + " [LATEST_VERSION_CODE LATEST_VERSION_NAME CHANGELOG FORCE_UPDATE] [about_key=value ...]");
            System.exit(2);
        }
        int index = 1;
        int versionCode = 1;
        String versionName = "1.0";
        String changelog = "";
        boolean force = false;
        if (args.length >= 5 && !args[1].contains("=")) {
            versionCode = Integer.parseInt(args[1]);
            versionName = args[2];
            changelog = args[3];
            force = Boolean.parseBoolean(args[4]);
            index = 5;
        }
        Map<String, String> config = new LinkedHashMap<>();
        for (; index < args.length; index++) {
            int eq = args[index].indexOf('=');
            if (eq <= 0) throw new IllegalArgumentException("not key=value: " + args[index]);
            config.put(args[index].substring(0, eq), args[index].substring(eq + 1));
        }
        StubServer stub = new StubServer(Integer.parseInt(args[0]), versionCode, versionName, changelog, force, config);
        int port = stub.start();
        System.out.println("StubServer listening on http://localhost:" + port);
    }
}
