// Stand-in for the payment service that the SDK calls, a billing service that cannot be had here.
// It serves the SDK's endpoints over HTTP on 127.0.0.1 and keeps all its state in memory. Every
// transaction stays unpaid unless a test's own code calls markPaid, and every contract stays
// pending unless a test's own code calls confirmContract.
package gateway;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class PaymentServiceStandIn {

    public String terminalTitle = "Lornelix test shop";
    public String terminalId = "98765";

    /**
     * Registrations received.
     */
    public final AtomicInteger registrations = new AtomicInteger();
    /**
     * Every track received, as the SDK sent it.
     */
    public final List<JsonObject> tracks = Collections.synchronizedList(new ArrayList<>());
    /**
     * Transactions by id: the send body, with "paid" added.
     */
    public final Map<String, JsonObject> transactions = Collections.synchronizedMap(new LinkedHashMap<>());
    /**
     * Contracts by payman code, each with the uid that made it.
     */
    private final Map<String, JsonObject> contracts = Collections.synchronizedMap(new LinkedHashMap<>());
    private final JsonArray banks = new JsonArray();
    private final AtomicInteger nextId = new AtomicInteger(1000);
    private HttpServer server;
    private String baseUrl;

    public PaymentServiceStandIn() {
        banks.add(bank("1", "Melli", "melli", "017"));
        banks.add(bank("2", "Mellat", "mellat", "012"));
        banks.add(bank("3", "Saman", "saman", "056"));
    }

    /**
     * Starts on a free port and returns the base URL.
     */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    public void markPaid(String transactionId) {
        transactions.get(transactionId).addProperty("paid", true);
    }

    /**
     * What the bank's page hands to LornelixSdk.ipgCallback: status_code 400 when paid, 500 when not.
     */
    public String ipgCallbackJson(String transactionId) {
        JsonObject transaction = transactions.get(transactionId);
        JsonObject callback = new JsonObject();
        callback.addProperty("order_id", transaction.get("order_id").getAsString());
        callback.addProperty("transaction_id", transactionId);
        callback.addProperty("return_rrn", "rrn-" + transactionId);
        callback.addProperty("return_amount", transaction.get("amount").getAsString());
        callback.addProperty("status_code", transaction.get("paid").getAsBoolean() ? 400 : 500);
        return callback.toString();
    }

    /**
     * Activates a contract and returns what the bank's contract page hands to
     * LornelixSdk.directDebitCallback.
     */
    public String confirmContract(String paymanCode) {
        JsonObject contract = contracts.get(paymanCode);
        contract.addProperty("status", true);
        return contract.toString();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String apiKey = exchange.getRequestHeaders().getFirst("api-key");
        if (apiKey == null || apiKey.isEmpty()) {
            exchange.sendResponseHeaders(401, -1);
            exchange.close();
            return;
        }
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
        }
        JsonElement parsed = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
        JsonObject body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        String path = exchange.getRequestURI().getPath();
        JsonObject reply;
        if (path.equals("/sdk/v3/register")) {
            registrations.incrementAndGet();
            reply = reply(200, "registered", null, null);
        } else if (path.equals("/sdk/v3/tracker")) {
            body.getAsJsonArray("tracks").forEach(track -> tracks.add(track.getAsJsonObject()));
            reply = reply(200, "tracked", null, null);
        } else if (path.equals("/sdk/v3/send")) {
            reply = send(body);
        } else if (path.equals("/sdk/v3/verify")) {
            reply = verify(body);
        } else if (path.equals("/sdk/v3/directdebit")) {
            reply = directdebit(query.get("action"), query.get("uid"), body);
        } else {
            reply = reply(404, "no such endpoint", null, null);
        }
        byte[] bytes = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject send(JsonObject body) {
        long amount = body.has("amount") ? body.get("amount").getAsLong() : 0;
        long orderId = body.has("order_id") ? body.get("order_id").getAsLong() : 0;
        if (amount <= 0 || orderId <= 0) {
            return reply(400, "amount and order_id must be above 0", null, null);
        }
        String id = "T" + nextId.incrementAndGet();
        body.addProperty("paid", false);
        transactions.put(id, body);
        JsonObject sent = new JsonObject();
        sent.addProperty("transaction_id", id);
        sent.addProperty("transaction_url", baseUrl + "/ipg/" + id);
        sent.addProperty("terminal_title", terminalTitle);
        sent.addProperty("terminal_id", terminalId);
        sent.addProperty("amount", String.valueOf(amount));
        sent.add("mobile", body.get("mobile"));
        sent.add("description", body.get("description"));
        sent.addProperty("wage", "0");
        sent.addProperty("ipg", true);
        sent.addProperty("directdebit", true);
        sent.addProperty("mpl", false);
        sent.addProperty("wallet", false);
        return reply(200, "sent", "result_transaction_send", sent);
    }

    private JsonObject verify(JsonObject body) {
        String id = body.has("transaction_id") ? body.get("transaction_id").getAsString() : null;
        JsonObject transaction = id == null ? null : transactions.get(id);
        if (transaction == null) {
            return reply(404, "unknown transaction", null, null);
        }
        boolean paid = transaction.get("paid").getAsBoolean();
        JsonObject verified = new JsonObject();
        verified.addProperty("transaction_id", id);
        verified.addProperty("order_id", transaction.get("order_id").getAsString());
        verified.addProperty("card", "603799******1234");
        verified.add("terminal", terminal());
        verified.add("bank", banks.get(0));
        verified.addProperty("success", paid);
        return reply(paid ? 500 : 400, paid ? "verified" : "not paid", "result_transaction_verify", verified);
    }

    private JsonObject directdebit(String action, String uid, JsonObject body) {
        if ("bank_list".equals(action)) {
            return reply(200, "banks", "result_directdebit_bank_list", banks);
        }
        if ("create".equals(action)) {
            JsonObject bank = null;
            for (JsonElement candidate : banks) {
                if (body.has("bank") && candidate.getAsJsonObject().get("id").getAsString().equals(body.get("bank").getAsString())) {
                    bank = candidate.getAsJsonObject();
                }
            }
            String daily = body.has("daily_count") ? body.get("daily_count").getAsString() : "";
            String monthly = body.has("monthly_count") ? body.get("monthly_count").getAsString() : "";
            if (bank == null || !daily.matches("\\d+") || !monthly.matches("\\d+")) {
                return reply(400, "a known bank and numeric counts are needed", null, null);
            }
            String code = "P" + nextId.incrementAndGet();
            JsonObject contract = new JsonObject();
            contract.addProperty("trace_id", "trace-" + code);
            contract.addProperty("amount", body.has("amount") ? body.get("amount").getAsString() : "0");
            contract.addProperty("daily", Integer.parseInt(daily));
            contract.addProperty("monthly", Integer.parseInt(monthly));
            contract.addProperty("date_start", Long.parseLong(body.get("date_start").getAsString()));
            contract.addProperty("date_end", Long.parseLong(body.get("date_end").getAsString()));
            contract.addProperty("payman_code", code);
            contract.add("bank", bank);
            contract.addProperty("payman_id", "id-" + code);
            contract.addProperty("status", false);
            contract.addProperty("uid", uid);
            contracts.put(code, contract);
            JsonObject created = new JsonObject();
            created.addProperty("payman_code", code);
            created.addProperty("payman_url", baseUrl + "/payman/" + code);
            return reply(200, "created", "result_directdebit_payman_create", created);
        }
        if ("list".equals(action)) {
            JsonArray list = new JsonArray();
            synchronized (contracts) {
                contracts.values().stream().filter(contract -> contract.get("uid").getAsString().equals(uid)).forEach(list::add);
            }
            return reply(200, "contracts", "result_directdebit_payman_list", list);
        }
        if ("pay".equals(action)) {
            JsonObject contract = body.has("payman_code") ? contracts.get(body.get("payman_code").getAsString()) : null;
            JsonObject transaction = body.has("transaction_id") ? transactions.get(body.get("transaction_id").getAsString()) : null;
            boolean paid = contract != null && transaction != null && contract.get("status").getAsBoolean()
                    && body.has("payman_id") && contract.get("payman_id").getAsString().equals(body.get("payman_id").getAsString());
            JsonObject payment = new JsonObject();
            payment.add("transaction_id", body.get("transaction_id"));
            payment.addProperty("order_id", transaction != null ? transaction.get("order_id").getAsString() : null);
            payment.addProperty("transaction_amount", transaction != null ? transaction.get("amount").getAsString() : null);
            payment.add("terminal", terminal());
            payment.add("bank", contract != null ? contract.get("bank") : null);
            payment.addProperty("success", paid);
            if (paid) {
                transaction.addProperty("paid", true);
            }
            return reply(paid ? 500 : 400, paid ? "paid" : "not paid", "result_directdebit_pay", payment);
        }
        return reply(400, "unknown action", null, null);
    }

    private JsonObject reply(int status, String message, String payloadKey, JsonElement payload) {
        JsonObject statusModel = new JsonObject();
        statusModel.addProperty("status", status);
        statusModel.addProperty("message", message);
        statusModel.addProperty("date", System.currentTimeMillis() / 1000);
        JsonObject reply = new JsonObject();
        reply.add("status", statusModel);
        if (payloadKey != null) {
            reply.add(payloadKey, payload);
        }
        return reply;
    }

    private JsonObject terminal() {
        JsonObject terminal = new JsonObject();
        terminal.addProperty("id", terminalId);
        terminal.addProperty("title", terminalTitle);
        return terminal;
    }

    private static JsonObject bank(String id, String title, String image, String code) {
        JsonObject bank = new JsonObject();
        bank.addProperty("id", id);
        bank.addProperty("title", title);
        bank.addProperty("image", image);
        bank.addProperty("code", code);
        return bank;
    }
}
