// Stand-in for the app's backend (PHP-style "?m=Api&c=..&a=.." API, its WebView pages, uploaded images
// and the SMS gateway): in-memory state seeded from /server/seed.json, served on 127.0.0.1.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public class StubServer {
    public static class Member {
        public String member_id, member_phone, password, member_name, member_img = "/static/head.png";
        public String member_grade = "1", is_partner = "2", inviter_id = "", balance_money = "0.00";
        public String payee_account = "", payee_name = "";
    }

    public static class Order {
        public String order_id, order_no, member_id, bankcard_id = "", goods_id = "", redeem_code = "";
        public String bankcard_name = "", goods_name = "", order_integral, order_money, order_state = "1";
        public String examine_time = "", refuse = "", remarks = "";
        public List<String> images = new ArrayList<>();
    }

    public static class Withdrawal {
        public String withdraw_id, withdraw_no, member_id, member_phone, payee_account, payee_name;
        public String withdraw_money, withdraw_state = "1", addtime, examine_time = "", refuse = "";
    }

    public static class Profit {
        public String id, member_id, order_number, profit_money, income_type, addtime;
    }

    public static class PayOrder {
        public String order_id, member_id, type, amount, status = "0";
    }

    /** Everything the server knows; the catalogue lists are read as plain maps from seed.json. */
    public static class Data {
        public Map<String, String> config, pages;
        public List<Map<String, Object>> banners, bankcards, goods, contacts;
        public List<Member> members;
        public List<Order> orders;
        public List<Profit> profits;
        public List<Withdrawal> withdrawals;
        public List<PayOrder> payOrders = new ArrayList<>();
    }

    static final Pattern PHONE = Pattern.compile("1\\d{10}"), PWD = Pattern.compile("[A-Za-z0-9]{6,20}");
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final Data data;
    public final Map<String, String> sms = new HashMap<>();      // phone -> latest code
    public final Map<String, String> sessions = new HashMap<>(); // cookie value -> member_id
    public final Map<String, byte[]> files = new HashMap<>();    // uploaded path -> bytes
    private final Random rnd = new SecureRandom();
    private final HttpServer http;
    private int seq;

    private StubServer(HttpServer http) throws IOException {
        this.http = http;
        try (InputStream in = StubServer.class.getResourceAsStream("/server/seed.json")) {
            data = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
        }
        for (Order o : data.orders) {
            Map<String, Object> card = find(data.bankcards, "bankcard_id", o.bankcard_id);
            o.bankcard_name = (String) card.get("bankcard_name");
            o.goods_name = o.bankcard_name + "积分";
        }
        for (Withdrawal w : data.withdrawals) {
            Member m = byId(w.member_id);
            w.member_phone = m.member_phone;
            w.payee_account = m.payee_account;
            w.payee_name = m.payee_name;
        }
    }

    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        final StubServer s = new StubServer(http);
        http.createContext("/", ex -> s.handle(ex));
        http.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("StubServer running at " + s.url());
    }

    public synchronized String smsCode(String phone) {
        return sms.get(phone);
    }

    public synchronized Member member(String phone) {
        for (Member m : data.members) if (m.member_phone.equals(phone)) return m;
        return null;
    }

    public synchronized Member byId(String id) {
        for (Member m : data.members) if (m.member_id.equals(id)) return m;
        return null;
    }

    // ---------------------------------------------------------------- transport

    static class Part {
        String name, filename;
        byte[] bytes;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!"/".equals(path)) {
                serveFile(ex, path);
                return;
            }
            Map<String, String> p = new HashMap<>();
            List<Part> uploads = new ArrayList<>();
            form(ex.getRequestURI().getRawQuery(), p);
            byte[] body = read(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/form-data")) multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), p, uploads);
            else form(new String(body, StandardCharsets.UTF_8), p);
            String key = (get(p, "c") + "/" + get(p, "a")).toLowerCase(Locale.ROOT);
            Object out = route(ex, key, p, uploads, session(ex));
            boolean html = out instanceof String;
            byte[] b = (html ? (String) out : GSON.toJson(out)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", (html ? "text/html" : "application/json") + "; charset=utf-8");
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] b = files.get(path);
        String ct = path.endsWith(".png") ? "image/png" : "image/jpeg";
        // A /static/ path with no uploaded bytes gets a made-up 16x16 PNG of a single colour taken
        // from the path's hash, not a real image file.
        if (b == null && path.startsWith("/static/")) {
            BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 256; i++) img.setRGB(i % 16, i / 16, path.hashCode() & 0xFFFFFF);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bos);
            b = bos.toByteArray();
            ct = "image/png";
        }
        if (b == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", ct);
        ex.sendResponseHeaders(200, b.length);
        ex.getResponseBody().write(b);
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    static void multipart(byte[] body, String boundary, Map<String, String> p, List<Part> uploads) {
        String s = new String(body, StandardCharsets.ISO_8859_1), sep = "--" + boundary;
        int i = s.indexOf(sep);
        while (i >= 0 && !s.startsWith("--", i + sep.length())) {
            int next = s.indexOf("\r\n" + sep, i + sep.length());
            if (next < 0) break;
            String part = s.substring(i + sep.length() + 2, next);
            int h = part.indexOf("\r\n\r\n");
            String head = new String(part.substring(0, h).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            byte[] bytes = part.substring(h + 4).getBytes(StandardCharsets.ISO_8859_1);
            Part f = new Part();
            f.name = attr(head, "name");
            f.filename = attr(head, "filename");
            if (f.filename == null) p.put(f.name, new String(bytes, StandardCharsets.UTF_8));
            else {
                f.bytes = bytes;
                uploads.add(f);
            }
            i = next + 2;
        }
    }

    static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static String sid(HttpExchange ex) {
        for (String h : ex.getRequestHeaders().getOrDefault("Cookie", Collections.<String>emptyList()))
            for (String c : h.split(";\\s*")) if (c.startsWith("SID=")) return c.substring(4);
        return "";
    }

    private Member session(HttpExchange ex) {
        String id = sessions.get(sid(ex));
        return id == null ? null : byId(id);
    }

    static String get(Map<String, String> p, String k) {
        String v = p.get(k);
        return v == null ? "" : v;
    }

    static Map<String, Object> env(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("message", msg);
        m.put("code", code);
        m.put("data", data);
        return m;
    }

    static Map<String, Object> ok(String msg, Object data) {
        return env(0, msg, data);
    }

    static Map<String, Object> err(String msg) {
        return env(1, msg, "");
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> pick(Map<String, ?> src, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, src.get(k));
        return m;
    }

    static Map<String, Object> find(List<Map<String, Object>> l, String k, String v) {
        for (Map<String, Object> m : l) if (m.get(k).equals(v)) return m;
        return null;
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static String f2(double d) {
        return String.format(Locale.US, "%.2f", d);
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    static Map<String, Object> page(List<?> l, Map<String, String> p) {
        int pg = Math.max(1, (int) num(get(p, "page"))), ps = (int) num(get(p, "psize"));
        if (ps <= 0) ps = 10;
        int from = Math.min(l.size(), (pg - 1) * ps);
        return map("list", new ArrayList<>(l.subList(from, Math.min(l.size(), from + ps))));
    }

    // ---------------------------------------------------------------- members and ledger

    List<Member> lower(String id) {
        List<Member> l = new ArrayList<>();
        for (Member m : data.members) if (id.equals(m.inviter_id)) l.add(m);
        return l;
    }

    List<Member> downline(String id) {
        List<Member> l = lower(id);
        for (int i = 0; i < l.size(); i++) l.addAll(lower(l.get(i).member_id));
        return l;
    }

    static Map<String, Object> brief(Member m) {
        return map("member_id", m.member_id, "member_name", m.member_name, "member_phone", m.member_phone,
                "member_img", m.member_img, "member_grade", m.member_grade, "is_partner", m.is_partner);
    }

    List<Map<String, Object>> rows(List<Member> l) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (Member m : l) {
            Map<String, Object> b = brief(m);
            b.put("juniorStaff", String.valueOf(lower(m.member_id).size()));
            r.add(b);
        }
        return r;
    }

    /** Points of approved orders of the given members. */
    long integral(List<Member> ms) {
        long sum = 0;
        for (Member m : ms)
            for (Order o : data.orders) if (o.member_id.equals(m.member_id) && "2".equals(o.order_state)) sum += (long) num(o.order_integral);
        return sum;
    }

    double profits(Member m, String types) {
        double sum = 0;
        for (Profit p : data.profits)
            if (p.member_id.equals(m.member_id) && (types == null || ("," + types + ",").contains("," + p.income_type + ","))) sum += num(p.profit_money);
        return sum;
    }

    double withdrawn(Member m, String state) {
        double sum = 0;
        for (Withdrawal w : data.withdrawals) if (w.member_id.equals(m.member_id) && w.withdraw_state.equals(state)) sum += num(w.withdraw_money);
        return sum;
    }

    /** Price per 10000 points for the member's level; city managers get the partner price. */
    static String price(Map<String, Object> card, Member m) {
        String k = "1".equals(m.is_partner) || "3".equals(m.member_grade) ? "partner_money" : "2".equals(m.member_grade) ? "agent_money" : "ordinary_money";
        return (String) card.get(k);
    }

    String save(Part f, String prefix) {
        String ext = f.filename.lastIndexOf('.') > 0 ? f.filename.substring(f.filename.lastIndexOf('.')).toLowerCase(Locale.ROOT) : ".jpg";
        String path = "/upload/" + prefix + System.currentTimeMillis() + "_" + (++seq) + ext;
        files.put(path, f.bytes);
        return path;
    }

    String sendCode(String phone) {
        String code = String.format("%06d", rnd.nextInt(1000000));
        sms.put(phone, code);
        // The code is printed to standard output instead of being texted, so a test reads it
        // through smsCode or the sms map.
        System.out.println("SMS to " + phone + ": " + code);
        return code;
    }

    static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("login/login", "login/register", "login/sendsms",
            "login/forget_sms", "login/forget_two", "login/logout", "login/agreement", "login/follow", "index/download",
            "index/index", "index/customer", "index/goods_list", "index/integral", "index/activity",
            "personal/agentintroduced", "personal/partnerintroduced", "center/popularize"));

    // ---------------------------------------------------------------- actions

    private Object route(HttpExchange ex, String key, Map<String, String> p, List<Part> uploads, Member me) {
        if (me == null && !PUBLIC.contains(key)) return env(512, "登录已失效，请重新登录", "");
        String phone = get(p, "phone").trim(), pwd = get(p, "password").trim();
        switch (key) {
            case "login/login": {
                Member m = member(get(p, "account").trim());
                if (m == null) return err("该账号未注册");
                if (!m.password.equals(get(p, "password"))) return err("密码错误");
                String sid = Long.toHexString(rnd.nextLong()) + Long.toHexString(rnd.nextLong());
                sessions.put(sid, m.member_id);
                SimpleDateFormat df = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                df.setTimeZone(TimeZone.getTimeZone("GMT"));
                String exp = df.format(new Date(System.currentTimeMillis() + 365L * 86400000));
                ex.getResponseHeaders().add("Set-Cookie", "SID=" + sid + "; Max-Age=31536000; Expires=" + exp + "; Path=/");
                return ok("登录成功", map("member_id", m.member_id));
            }
            case "login/logout":
                sessions.remove(sid(ex));
                ex.getResponseHeaders().add("Set-Cookie", "SID=; Max-Age=0; Path=/");
                return ok("退出登录成功", map());
            case "login/sendsms":
            case "login/forget_sms": {
                boolean reg = key.equals("login/sendsms");
                if (!PHONE.matcher(phone).matches()) return err("请输入正确的手机号");
                if (reg && member(phone) != null) return err("该手机号已注册");
                if (!reg && member(phone) == null) return err("该手机号未注册");
                sendCode(phone);
                return ok("验证码已发送", map());
            }
            case "login/register":
            case "login/forget_two": {
                boolean reg = key.equals("login/register");
                Member inviter = member(get(p, "r_phone").trim());
                if (!PHONE.matcher(phone).matches()) return err("请输入正确的手机号");
                if (reg == (member(phone) != null)) return err(reg ? "该手机号已注册" : "该手机号未注册");
                if (!get(p, "code").trim().equals(sms.get(phone))) return err("验证码错误");
                if (!PWD.matcher(pwd).matches()) return err("密码为6-20位，支持数字、大小写字母");
                if (!pwd.equals(get(p, "r_password").trim())) return err("两次输入的密码不一致");
                if (reg && inviter == null) return err("推荐人不存在");
                sms.remove(phone);
                if (!reg) {
                    member(phone).password = pwd;
                    return ok("密码修改成功", map());
                }
                Member m = new Member();
                int id = 0;
                for (Member o : data.members) id = Math.max(id, Integer.parseInt(o.member_id));
                m.member_id = String.valueOf(id + 1);
                m.member_phone = phone;
                m.password = pwd;
                m.member_name = "用户" + phone.substring(7);
                m.inviter_id = inviter.member_id;
                data.members.add(m);
                return ok("注册成功", map("member_id", m.member_id));
            }
            case "login/agreement":
                return html("用户协议", "<p>" + data.pages.get("agreement") + "</p>");
            case "login/follow": {
                StringBuilder sb = new StringBuilder("<p>" + data.pages.get("follow") + "</p><img src=\"/static/qrcode.png\" width=\"160\">");
                for (Map<String, Object> c : data.contacts) sb.append("<p>").append(c.get("service_name")).append(": ").append(c.get("service_contact")).append("</p>");
                return html("关注公众号", sb.toString());
            }
            case "index/download":
                return html("APP下载", "<p>" + data.pages.get("download") + "</p><img src=\"/static/qrcode.png\" width=\"160\">");
            case "center/popularize":
                return html("推广", "<p>" + data.pages.get("popularize") + "</p>" + (me == null ? "" : "<p>推荐人手机号：" + me.member_phone
                        + "</p><p>已邀请" + lower(me.member_id).size() + "人</p>") + "<img src=\"/static/qrcode.png\" width=\"160\">");
            case "personal/agentintroduced":
            case "personal/partnerintroduced": {
                boolean agent = key.equals("personal/agentintroduced");
                return html(agent ? "晋升代理" : "晋升合伙人", "<p>" + data.pages.get(agent ? "agentIntroduced" : "partnerIntroduced")
                        + "</p><p>晋升费用：" + data.config.get(agent ? "agent_price" : "partner_price") + "元</p>"
                        + (me == null ? "" : "<p>当前账号：" + esc(me.member_name) + "</p>"));
            }
            case "index/integral": {
                Map<String, Object> c = find(data.bankcards, "bankcard_id", get(p, "bankcard_id"));
                if (c == null) return html("积分兑换", "<p>银行卡不存在</p>");
                StringBuilder sb = new StringBuilder("<h3>" + c.get("bankcard_name") + "</h3><p>" + c.get("content") + "</p><p>"
                        + data.pages.get("integral") + "</p><p>会员 ¥" + c.get("ordinary_money") + " / 代理 ¥" + c.get("agent_money")
                        + " / 合伙人 ¥" + c.get("partner_money") + "（每10000积分）</p>");
                if (me != null) sb.append("<p>您的价格：¥").append(price(c, me)).append("</p>");
                return html("积分兑换", sb.toString());
            }
            case "index/activity": {
                Map<String, Object> b = find(data.banners, "banner_id", get(p, "banner_id"));
                return html("积分活动", b == null ? "<p>活动不存在</p>" : "<h3>" + b.get("title") + "</h3><img src=\"" + b.get("image")
                        + "\" width=\"100%\"><p>" + b.get("content") + "</p>");
            }
            case "index/index": {
                List<Object> banners = new ArrayList<>(), cards = new ArrayList<>();
                for (Map<String, Object> b : data.banners) banners.add(pick(b, "banner_id", "image"));
                for (Map<String, Object> c : data.bankcards) cards.add(pick(c, "bankcard_id", "bankcard_name", "bankcard_img"));
                return ok("", map("banner", banners, "bankcard_list", cards));
            }
            case "index/customer":
                return ok("", map("list", data.contacts, "remarks", data.config.get("kefu_remarks")));
            case "index/goods_list": {
                List<Object> l = new ArrayList<>();
                for (Map<String, Object> g : data.goods) if (g.get("bankcard_id").equals(get(p, "bankcard_id"))) l.add(g);
                return ok("", map("goods_list", l));
            }
            case "index/order_zz":
            case "index/order": {
                Order o = new Order();
                Map<String, Object> card;
                if (key.equals("index/order")) {
                    Map<String, Object> g = find(data.goods, "goods_id", get(p, "goods_id"));
                    if (g == null) return err("请选择积分商品");
                    card = find(data.bankcards, "bankcard_id", (String) g.get("bankcard_id"));
                    o.goods_id = (String) g.get("goods_id");
                    o.goods_name = (String) g.get("goods_name");
                    o.order_integral = (String) g.get("need_integral");
                    o.order_money = f2(((Number) g.get("exchange_money")).doubleValue());
                    o.redeem_code = get(p, "redeem_code").trim();
                } else {
                    card = find(data.bankcards, "bankcard_id", get(p, "bankcard_id"));
                    if (card == null) return err("银行卡不存在");
                    String in = get(p, "integral").trim();
                    if (!in.matches("[1-9]\\d{0,9}")) return err("请输入正确的积分数量");
                    o.goods_name = card.get("bankcard_name") + "积分";
                    o.order_integral = in;
                    o.order_money = f2(Long.parseLong(in) * num(price(card, me)) / 10000);
                }
                if (uploads.isEmpty()) return err("请上传兑换截图");
                if (uploads.size() > 5) return err("最多上传5张截图");
                o.order_id = String.valueOf(data.orders.size() + 1);
                o.order_no = "D" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.order_id;
                o.member_id = me.member_id;
                o.bankcard_id = (String) card.get("bankcard_id");
                o.bankcard_name = (String) card.get("bankcard_name");
                o.remarks = get(p, "remarks").trim();
                for (Part f : uploads) o.images.add(save(f, "order_"));
                data.orders.add(o);
                return ok("提交成功", map());
            }
            case "myorder/myorder_list": {
                List<Order> l = new ArrayList<>();
                for (Order o : data.orders) if (o.member_id.equals(me.member_id) && o.order_state.equals(get(p, "state"))) l.add(0, o);
                return ok("", page(l, p));
            }
            case "price/pricelist": {
                List<Object> cards = new ArrayList<>();
                for (Map<String, Object> c : data.bankcards)
                    cards.add(pick(c, "bankcard_id", "bankcard_name", "ordinary_money", "agent_money", "partner_money"));
                return ok("", map("memberData", brief(me), "bankCardData", cards));
            }
            case "center/person": {
                Map<String, Object> m = brief(me);
                m.put("balance_money", me.balance_money);
                m.put("total_integral", String.valueOf(integral(Collections.singletonList(me))));
                return ok("", m);
            }
            case "center/personinfo": {
                String name = get(p, "member_name").trim();
                if (name.isEmpty()) return err("请输入昵称");
                me.member_name = name;
                for (Part f : uploads) if ("member_img".equals(f.name)) me.member_img = save(f, "head_");
                return ok("修改成功", map());
            }
            case "center/savepassword":
                if (!me.password.equals(get(p, "y_password").trim())) return err("原密码错误");
                if (!PWD.matcher(pwd).matches()) return err("密码为6-20位，支持数字、大小写字母");
                if (!pwd.equals(get(p, "r_password").trim())) return err("两次输入的密码不一致");
                me.password = pwd;
                return ok("修改成功", map());
            case "center/money": {
                double total = profits(me, null);
                return ok("", map("balance_money", me.balance_money, "frozen_money", f2(withdrawn(me, "1")),
                        "withdraw_money", f2(withdrawn(me, "2")), "total_money", f2(total), "grand_money", f2(total),
                        "exchange_money", f2(profits(me, "1")), "total_integral", String.valueOf(integral(Collections.singletonList(me))),
                        "team_integral", String.valueOf(integral(downline(me.member_id))), "team_money", f2(profits(me, "2,3,5,6"))));
            }
            case "center/reward":
                return ok("", map("reward", data.config.get("reward")));
            case "center/min_money":
                return ok("", map("min_money", data.config.get("min_money"), "payee_account", me.payee_account, "payee_name", me.payee_name));
            case "center/apply": {
                double amt = num(get(p, "withdraw_money")), min = num(data.config.get("min_money")), bal = num(me.balance_money);
                String acc = get(p, "payee_account").trim(), name = get(p, "payee_name").trim();
                if (amt <= 0) return err("请输入正确的提现金额");
                if (amt < min) return err("最低提现" + f2(min) + "元");
                if (amt > bal) return err("账户余额不足");
                if (acc.isEmpty()) return err("请输入支付宝账号");
                if (name.isEmpty()) return err("请输入真实姓名");
                Withdrawal w = new Withdrawal();
                w.withdraw_id = String.valueOf(data.withdrawals.size() + 1);
                w.withdraw_no = "T" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + w.withdraw_id;
                w.member_id = me.member_id;
                w.member_phone = me.member_phone;
                w.payee_account = me.payee_account = acc;
                w.payee_name = me.payee_name = name;
                w.withdraw_money = f2(amt);
                w.addtime = now();
                me.balance_money = f2(bal - amt);
                data.withdrawals.add(w);
                return ok("申请成功", map());
            }
            case "center/cash": {
                List<Withdrawal> l = new ArrayList<>();
                String st = get(p, "withdraw_state");
                for (Withdrawal w : data.withdrawals)
                    if (w.member_id.equals(me.member_id) && (st.isEmpty() || st.equals(w.withdraw_state))) l.add(0, w);
                return ok("", page(l, p));
            }
            case "center/profit": {
                List<Profit> l = new ArrayList<>();
                for (Profit pr : data.profits) if (pr.member_id.equals(me.member_id)) l.add(pr);
                Collections.sort(l, (a, b) -> b.addtime.compareTo(a.addtime));
                return ok("", page(l, p));
            }
            case "personal/team":
                return ok("", page(rows(downline(me.member_id)), p));
            case "personal/lowerlevel": {
                String id = get(p, "member_id");
                Member m = id.isEmpty() ? me : byId(id);
                if (m == null || m != me && !downline(me.member_id).contains(m)) return err("无权查看该成员");
                return ok("", page(rows(lower(m.member_id)), p));
            }
            case "personal/manager": {
                List<Object> l = new ArrayList<>();
                for (Member m : lower(me.member_id)) if ("1".equals(m.is_partner)) l.add(brief(m));
                return ok("", map("list", l));
            }
            case "personal/supervisor":
            case "personal/referees": {
                Member upline = byId(me.inviter_id);
                if (key.endsWith("referees")) while (upline != null && !"1".equals(upline.is_partner)) upline = byId(upline.inviter_id);
                return ok("", upline == null ? map() : brief(upline));
            }
            case "personal/promotion": {
                List<Member> all = downline(me.member_id);
                int agents = 0;
                for (Member m : all) if (!"1".equals(m.member_grade)) agents++;
                int direct = lower(me.member_id).size();
                return ok("", map("direct_num", String.valueOf(direct), "indirect_num", String.valueOf(all.size() - direct),
                        "agentCount", String.valueOf(agents), "personCount", String.valueOf(all.size())));
            }
            case "personal/promotionagency":
            case "personal/promotionpartner":
                return ok("", map("member_img", me.member_img, "member_name", me.member_name,
                        "money", data.config.get(key.endsWith("agency") ? "agent_price" : "partner_price")));
            case "personal/gopay": {
                String type = get(p, "type");
                if (!type.equals("1") && !type.equals("2")) return err("参数错误");
                if (Integer.parseInt(me.member_grade) > Integer.parseInt(type)) return err(type.equals("1") ? "您已是代理" : "您已是合伙人");
                PayOrder o = new PayOrder();
                o.order_id = "P" + System.currentTimeMillis() + (++seq);
                o.member_id = me.member_id;
                o.type = type;
                o.amount = data.config.get(type.equals("1") ? "agent_price" : "partner_price");
                data.payOrders.add(o);
                return ok("", map("order_id", o.order_id));
            }
            case "alipay/alipay":
            case "orderpay/wxpay": {
                PayOrder o = null;
                for (PayOrder x : data.payOrders) if (x.order_id.equals(get(p, "orderID")) && x.member_id.equals(me.member_id)) o = x;
                if (o == null || !"0".equals(o.status)) return err("订单不存在或已支付");
                String subject = o.type.equals("1") ? "晋升代理" : "晋升合伙人";
                if (key.startsWith("alipay")) {
                    String s = "app_id=" + data.config.get("alipay_appid") + "&biz_content=" + enc(GSON.toJson(map("out_trade_no", o.order_id,
                            "total_amount", o.amount, "subject", subject, "product_code", "QUICK_MSECURITY_PAY")))
                            + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + enc(now()) + "&version=1.0";
                    // The string is signed with an MD5 hex of itself plus sign_key, whereas Alipay
                    // app payment with sign_type=RSA2 expects a SHA256withRSA signature made with
                    // the merchant's private key.
                    return ok("", s + "&sign=" + enc(sign(s)));
                }
                // The prepay id is made up from the order id instead of coming from WeChat Pay's
                // unified order API. The sign is an MD5 of the map's toString plus sign_key, not
                // WeChat's MD5 over the sorted key=value pairs ending in &key=.
                Map<String, Object> w = map("appid", data.config.get("wx_appid"), "partnerId", data.config.get("wx_partnerid"),
                        "prepayId", "wx" + o.order_id, "package", "Sign=WXPay", "nonceStr", Long.toHexString(rnd.nextLong()), "timeStamp", now());
                w.put("sign", sign(w.toString()).toUpperCase(Locale.ROOT));
                return ok("", w);
            }
            default:
                return err("接口不存在");
        }
    }

    String sign(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest((s + data.config.get("sign_key")).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + title + "</title></head><body style=\"font-size:15px;padding:8px\">" + body + "</body></html>";
    }
}
