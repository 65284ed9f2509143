/*
 * Stand-in for the login API server behind Common_String.Login_API, which can't be had here.
 * It takes the form POST that Data_Fetching_class sends and checks username and password
 * against its users. Run: java -cp target/classes login_server.LoginServer PORT USER:PASSWORD...
 */
package login_server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * Serves one local HTTP endpoint that decodes a URL-encoded form body, matches its username and
 * password fields against the given map, and answers status 200 with JSON whose Status is true
 * only on an exact match.
 */
public class LoginServer {

    public static HttpServer start(int port, final Map<String, String> users) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/set_api/login", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Scanner body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
                Map<String, String> form = new HashMap<>();
                for (String pair : (body.hasNext() ? body.next() : "").split("&")) {
                    String[] kv = pair.split("=", 2);
                    if (kv.length == 2) {
                        form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
                    }
                }
                String password = users.get(form.get("username"));
                boolean ok = password != null && password.equals(form.get("password"));
                byte[] answer = ("{\"Status\":" + ok + ",\"Message\":\""
                        + (ok ? "Login successful" : "Wrong username or password") + "\"}").getBytes("UTF-8");
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, answer.length);
                exchange.getResponseBody().write(answer);
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        Map<String, String> users = new HashMap<>();
        for (int i = 1; i < args.length; i++) {
            String[] user = args[i].split(":", 2);
            users.put(user[0], user[1]);
        }
        start(Integer.parseInt(args[0]), users);
    }
}
