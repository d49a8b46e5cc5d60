package com.belvoro.jfdh.ui.mine.activity;

import server.StubServer;

/**
 * A team of its own that no other test touches, added to the stand-in server once:
 * A 吴经理 (agent grade, city manager, no inviter) invited B 郑合伙 (partner), C 褚经理 (city manager) and
 * G 蒋代理 (agent); B invited D 冯代理 (agent), who invited F 陈会员 (ordinary member).
 */
final class Team {
    static final String A = "13900004101", B = "13900004102", C = "13900004103", D = "13900004104",
            F = "13900004106", G = "13900004107";

    static synchronized void plant(StubServer server) {
        if (server.member(A) != null) {
            return;
        }
        add(server, "4101", A, "吴经理", "2", "1", "");
        add(server, "4102", B, "郑合伙", "3", "2", "4101");
        add(server, "4103", C, "褚经理", "2", "1", "4101");
        add(server, "4107", G, "蒋代理", "2", "2", "4101");
        add(server, "4104", D, "冯代理", "2", "2", "4102");
        add(server, "4106", F, "陈会员", "1", "2", "4104");
    }

    private static void add(StubServer server, String id, String phone, String name, String grade, String partner, String inviter) {
        StubServer.Member m = new StubServer.Member();
        m.member_id = id;
        m.member_phone = phone;
        m.password = "abc123";
        m.member_name = name;
        m.member_grade = grade;
        m.is_partner = partner;
        m.inviter_id = inviter;
        synchronized (server) {
            server.data.members.add(m);
        }
    }
}
