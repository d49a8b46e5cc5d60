package com.belvoro.jfdh.ui.mine.activity;

import com.belvoro.jfdh.AppTestCase;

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
        String a = AppTestCase.addMember(A, "吴经理", "2", "1", "").member_id;
        String b = AppTestCase.addMember(B, "郑合伙", "3", "2", a).member_id;
        AppTestCase.addMember(C, "褚经理", "2", "1", a);
        String d = AppTestCase.addMember(D, "冯代理", "2", "2", b).member_id;
        AppTestCase.addMember(F, "陈会员", "1", "2", d);
        AppTestCase.addMember(G, "蒋代理", "2", "2", a);
    }
}
