/*
 * Stand-in for the SDK's sign-in server, which is not part of this project: a JDK HttpServer on 127.0.0.1
 * answering the SDK's requests from the files in stubs/data (init.json: the app's secret, config and app info;
 * accounts.json: the accounts). Every request must carry the sign of RequestUtils.getHttpSign (md5 of its
 * values in order, its time and the secret); a wrong one is refused. SMS codes are printed, not texted.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public class SignInServer {
    private static final Path DATA = Paths.get("stubs", "data");

    /** init.json, read at the start: what the SDK gets from /init */
    public final JsonObject data;
    public final String secret;
    private final Map<String, Account> accounts;
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> keys = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;

    static class Account {
        String password;
        int idcard_verify;
    }

    static class Refused extends RuntimeException {
        Refused(String msg) {
            super(msg);
        }
    }

    /** @param port 0 takes a free one */
    public SignInServer(int port) throws IOException {
        data = JsonParser.parseString(read("init.json")).getAsJsonObject();
        secret = data.get("secret").getAsString();
        accounts = new ConcurrentHashMap<>(new Gson().<Map<String, Account>>fromJson(read("accounts.json"),
                new TypeToken<Map<String, Account>>() {}.getType()));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/init", exchange -> answer(exchange, params -> {
            JsonObject init = new JsonObject();
            init.add("config", data.get("config"));
            init.add("appinfo", data.get("appinfo"));
            return JsonParser.parseString(init.toString().replace("{base}", baseUrl()));
        }));
        server.createContext("/sms/send", exchange -> answer(exchange, params -> {
            String phone = params.get("phone");
            String code = String.format("%06d", random.nextInt(1000000));
            String key = UUID.randomUUID().toString();
            codes.put(phone, code);
            keys.put(phone, key);
            System.out.println("SMS to " + phone + ": " + code);
            return new Gson().toJsonTree(key);
        }));
        server.createContext("/login/phone", exchange -> answer(exchange, params -> {
            String phone = params.get("phone");
            if (!params.get("code").equals(codes.get(phone)) || !params.get("verify").equals(keys.get(phone))) {
                throw new Refused("验证码错误");
            }
            return login(accounts.computeIfAbsent(phone, p -> new Account()));
        }));
        server.createContext("/login/account", exchange -> answer(exchange, params -> {
            Account account = accounts.get(params.get("username"));
            if (account == null || !account.password.equals(params.get("password"))) {
                throw new Refused("账号或密码错误");
            }
            return login(account);
        }));
        server.createContext("/appicon.png", exchange -> {
            byte[] png = Files.readAllBytes(DATA.resolve("appicon.png"));
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** the last code texted to this phone */
    public String codeOf(String phone) {
        return codes.get(phone);
    }

    public void stop() {
        server.stop(0);
    }

    private static String read(String name) throws IOException {
        return new String(Files.readAllBytes(DATA.resolve(name)), StandardCharsets.UTF_8);
    }

    private static JsonElement login(Account account) {
        JsonObject data = new JsonObject();
        data.addProperty("sdk_token", UUID.randomUUID().toString());
        data.addProperty("idcard_verify", account.idcard_verify);
        return data;
    }

    /** checks the sign, then answers {code: 1, data} or {code: 0, msg} */
    private void answer(HttpExchange exchange, Function<Map<String, String>, JsonElement> api) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        StringBuilder values = new StringBuilder();
        for (String pair : new String(readAll(exchange), StandardCharsets.UTF_8).split("&")) {
            String[] keyValue = pair.split("=", 2);
            String value = URLDecoder.decode(keyValue[1], "UTF-8");
            params.put(keyValue[0], value);
            if (!keyValue[0].equals("sign") && !keyValue[0].equals("time")) {
                values.append(value);
            }
        }
        JsonObject answer = new JsonObject();
        try {
            if (!md5(values + params.get("time") + secret).equals(params.get("sign"))) {
                throw new Refused("签名错误");
            }
            answer.add("data", api.apply(params));
            answer.addProperty("code", 1);
        } catch (Refused e) {
            answer.addProperty("code", 0);
            answer.addProperty("msg", e.getMessage());
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
