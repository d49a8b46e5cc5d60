/*
 * Builds, once at class load, the base address and every server endpoint string the app requests,
 * each endpoint being the base followed by a fixed query of m, c and a parameters. The base comes
 * from the jfdh.url system property with a built-in default, and the image base from
 * jfdh.image_url, falling back to the base. Those properties must be set before this class is
 * first used, because the static final fields are never recomputed. All endpoints use m=Api except
 * download, which uses m=Home.
 */
package com.belvoro.jfdh.http;

/**
 * Each field name equals its a parameter value exactly, including capitalised ones such as
 * SendSMS, Promotion and AliPay, so an action seen in a request log maps straight to the field of
 * the same name. If jfdh.url is set to some address X, login becomes X followed by
 * ?m=Api&c=Login&a=login.
 */
public class HttpUrl {
    /**
     * There is no trailing slash: each endpoint begins with "?", so requests go to the site root.
     * The system property jfdh.url points the app at another server (e.g. the stand-in on this machine).
     */
    public static final String URL = System.getProperty("jfdh.url", "https://www.points-shop.example");
    /**
     * URL is declared above, so static initialization order guarantees it is already resolved
     * here; without jfdh.image_url, images come from the same host as the API.
     */
    public static final String IMAGE_URL = System.getProperty("jfdh.image_url", URL);//图片链接地址
    //用户接口类
    //登录
    public static final String login = URL + "?m=Api&c=Login&a=login";
    //忘记密码
    public static final String forget_sms = URL + "?m=Api&c=Login&a=forget_sms";
    //修改密码
    public static final String forget_two = URL + "?m=Api&c=Login&a=forget_two";

    /**
     * Registration sits under the same c=Login controller as login, password reset and SMS
     * sending.
     */
    public static final String register = URL + "?m=Api&c=Login&a=register";
    //发送短信
    public static final String SendSMS = URL + "?m=Api&c=Login&a=SendSMS";
    //登出
    public static final String logout = URL + "?m=Api&c=Login&a=logout";
    //协议
    public static final String agreement = URL + "?m=Api&c=Login&a=agreement";
    //跟进后台客服电话
    public static final String follow = URL + "?m=Api&c=Login&a=follow";

    //商家
        //商家积分列表
        public static final String integral = URL + "?m=Api&c=Index&a=integral";
        //商家积分商品列表
        public static final String goods_list = URL + "?m=Api&c=Index&a=goods_list";
        //提交订单
        public static final String order = URL + "?m=Api&c=Index&a=order";
        //扫码提货
        public static final String order_zz = URL + "?m=Api&c=Index&a=order_zz";
        //联系客户
        public static final String customer = URL + "?m=Api&c=Index&a=customer";
        //活动集合
        public static final String activity = URL + "?m=Api&c=Index&a=activity";
        //首页
        public static final String index = URL + "?m=Api&c=Index&a=index";
        //二维码下载
        public static final String download = URL + "?m=Home&c=Index&a=download";
    //个人
        //个人中心
        public static final String person = URL + "?m=Api&c=Center&a=person";
        //个人信息
        public static final String personInfo = URL + "?m=Api&c=Center&a=personInfo";
        //修改密码
        public static final String savePassword = URL + "?m=Api&c=Center&a=savePassword";
        //申请成为代理人
        public static final String apply = URL + "?m=Api&c=Center&a=apply";
        //我的荣誉
        public static final String reward = URL + "?m=Api&c=Center&a=reward";
        //商家管理（团队、渠道）
            //我的合作商
            public static final String manager = URL + "?m=Api&c=Personal&a=manager";
            //团队成员
            public static final String team = URL + "?m=Api&c=Personal&a=team";
            //推广管理
            public static final String popularize = URL + "?m=Api&c=Center&a=popularize";
            //推广
            public static final String Promotion = URL + "?m=Api&c=Personal&a=Promotion";
            //我的推荐
                //推荐玩家
            public static final String promotionPartner = URL + "?m=Api&c=Personal&a=promotionPartner";
            /**
             * partnerIntroduced and promotionPartner share the Personal controller and differ only
             * in the action.
             */
            public static final String partnerIntroduced = URL + "?m=Api&c=Personal&a=partnerIntroduced";
                //推荐代理
            public static final String promotionAgency = URL + "?m=Api&c=Personal&a=promotionAgency";
            public static final String agentIntroduced = URL + "?m=Api&c=Personal&a=agentIntroduced";
            //我的上级
            public static final String referees = URL + "?m=Api&c=Personal&a=referees";
            //我的下级
            public static final String lowerLevel = URL + "?m=Api&c=Personal&a=lowerLevel";
            //主管
            public static final String supervisor = URL + "?m=Api&c=Personal&a=supervisor";
        //可提现金额
        public static final String money = URL + "?m=Api&c=Center&a=money";
        //账户明细
        public static final String profit = URL + "?m=Api&c=Center&a=profit";
        //提现
        public static final String cash = URL + "?m=Api&c=Center&a=cash";
        //最低提现金额
        public static final String min_money = URL + "?m=Api&c=Center&a=min_money";
        //我的兑换（订单列表）
        public static final String myorder_list = URL + "?m=Api&c=Myorder&a=myorder_list";
        //我的兑换（商品列表）
        public static final String priceList = URL + "?m=Api&c=Price&a=priceList";
        //购买代理商金额
    public static final String goPay= URL +"?m=Api&c=Personal&a=goPay";
    //购买会员
    public static final String AliPay = URL + "?m=Api&c=Alipay&a=AliPay";
    /**
     * AliPay and WXPay go to different controllers, Alipay and Orderpay, so each payment route has
     * to be changed on its own.
     */
    public static final String WXPay = URL + "?m=Api&c=Orderpay&a=WXPay";
}
