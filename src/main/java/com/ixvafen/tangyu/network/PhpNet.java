/*
 * Connects the app to its HTTP API: getBaseUrl picks the address, getApiService builds and caches
 * a Retrofit proxy for it, and ApiService declares the endpoints that proxy implements. Each
 * endpoint returns an RxJava 1 Observable that sends its POST only when subscribed, and Gson turns
 * the reply into BaseEntityRes with the payload type named in the method signature. The cached
 * proxy and the address it was built for are static state shared by every caller, and they change
 * only inside the synchronized getApiService.
 */
package com.ixvafen.tangyu.network;

import com.ixvafen.tangyu.bean.BanbenBean;
import com.ixvafen.tangyu.bean.BofangBean;
import com.ixvafen.tangyu.bean.CeshiResultBean;
import com.ixvafen.tangyu.bean.DaishangkeSubBean;
import com.ixvafen.tangyu.bean.FaxianBeans;
import com.ixvafen.tangyu.bean.FenleiBean;
import com.ixvafen.tangyu.bean.HomeDataBean;
import com.ixvafen.tangyu.bean.ImageBean;
import com.ixvafen.tangyu.bean.JiaoshiBean;
import com.ixvafen.tangyu.bean.JifensBean;
import com.ixvafen.tangyu.bean.KechengBean;
import com.ixvafen.tangyu.bean.KejianBean;
import com.ixvafen.tangyu.bean.KeshiChongzhikeshisBean;
import com.ixvafen.tangyu.bean.KeshiCikasBean;
import com.ixvafen.tangyu.bean.KeshiDetailBean;
import com.ixvafen.tangyu.bean.KeshijiluBeans;
import com.ixvafen.tangyu.bean.NewsBean;
import com.ixvafen.tangyu.bean.OrderInfoBean;
import com.ixvafen.tangyu.bean.OrdersBean;
import com.ixvafen.tangyu.bean.QuestionBean;
import com.ixvafen.tangyu.bean.ShitingkeBean;
import com.ixvafen.tangyu.bean.TeachersBean;
import com.ixvafen.tangyu.bean.TimeSetBean;
import com.ixvafen.tangyu.bean.UserBean;
import com.ixvafen.tangyu.bean.VipBeans;
import com.ixvafen.tangyu.bean.VipOrderBean;
import com.ixvafen.tangyu.bean.VipOrdersBean;
import com.ixvafen.tangyu.bean.YaoqingNoticeBean;
import com.ixvafen.tangyu.bean.YaoqingUsersBean;
import com.ixvafen.tangyu.bean.YouhuiquanBeans;
import com.ixvafen.tangyu.bean.YuyuekeBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import rx.Observable;

/**
 * Builds the Retrofit service of the API. The base address is the system property "api.base"
 * (it must end with "/") and falls back to Const.BASE_URL.
 */
public class PhpNet {

    /**
     * Built on the first getApiService call and reused until the address changes.
     */
    private static ApiService apiService;
    /**
     * The address apiService was built with; getApiService compares it with getBaseUrl on every
     * call.
     */
    private static String apiBase;

    /**
     * Reads the property on each call rather than once, so setting or clearing "api.base" while
     * the app runs takes effect at the next getApiService call; with the property unset,
     * Const.BASE_URL is returned.
     */
    public static String getBaseUrl() {
        return System.getProperty("api.base", Const.BASE_URL);
    }

    /**
     * One service per base address; it is rebuilt only when the address changes.
     */
    public static synchronized ApiService getApiService() {
        // Example: after the property changes, base no longer equals apiBase, so a new proxy is
        // built and cached. Anyone still holding the old ApiService keeps posting to the old
        // address, because a built Retrofit never changes its base.
        String base = getBaseUrl();
        if (apiService == null || !base.equals(apiBase)) {
            // Retrofit.Builder.baseUrl throws IllegalArgumentException for a value that is not an
            // http or https URL or does not end in "/". The exception leaves apiService and
            // apiBase untouched, so the old proxy stays cached and the next call tries again.
            apiService = new Retrofit.Builder()
                    .baseUrl(base)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            // Recorded only after a successful build, which keeps the address and the proxy
            // paired.
            apiBase = base;
        }
        return apiService;
    }

    /**
     * Every call posts the form field "jsons" (JiamiUtil.jiami of the request map) to
     * Index/&lt;method&gt;, except uploadimage, which posts multipart parts.
     */
    public interface ApiService {
        @FormUrlEncoded
        @POST("Index/regist")
        Observable<BaseEntityRes<Object>> regist(@Field("jsons") String jsons);

        @FormUrlEncoded
        @POST("Index/passLogin")
        Observable<BaseEntityRes<UserBean>> passLogin(@Field("jsons") String jsons);

        /**
         * A non-2xx HTTP status reaches the subscriber as an HttpException in onError. A reply
         * whose body code is not 200 still arrives through onNext, so callers must check code
         * themselves. This holds for every endpoint here.
         */
        @FormUrlEncoded
        @POST("Index/index")
        Observable<BaseEntityRes<HomeDataBean>> index(@Field("jsons") String jsons);

        @FormUrlEncoded
        @POST("Index/videoList")
        Observable<BaseEntityRes<FaxianBeans>> videoList(@Field("jsons") String jsons);

        /**
         * teacherList and shoucang_teacherList both decode into TeachersBean.
         */
        @FormUrlEncoded
        @POST("Index/teacherList")
        Observable<BaseEntityRes<TeachersBean>> teacherList(@Field("jsons") String jsons);

        /**
         * With BaseEntityRes<Object>, Gson fills data with a generic map, list, number, string or
         * boolean, or leaves it null. Callers of these endpoints can therefore rely only on code
         * and message.
         */
        @FormUrlEncoded
        @POST("Index/indexChange")
        Observable<BaseEntityRes<Object>> indexChange(@Field("jsons") String jsons);

        /**
         * class_hour1 and class_hour2 decode into different beans.
         */
        @FormUrlEncoded
        @POST("Index/class_hour1")
        Observable<BaseEntityRes<KeshiCikasBean>> class_hour1(@Field("jsons") String jsons);

        @FormUrlEncoded
        @POST("Index/class_hour2")
        Observable<BaseEntityRes<KeshiChongzhikeshisBean>> class_hour2(@Field("jsons") String jsons);

        /**
         * user_info decodes into UserBean, the same type as passLogin.
         */
        @FormUrlEncoded
        @POST("Index/user_info")
        Observable<BaseEntityRes<UserBean>> user_info(@Field("jsons") String jsons);

        @FormUrlEncoded
        @POST("Index/changeInfo")
        Observable<BaseEntityRes<Object>> changeInfo(@Field("jsons") String jsons);

        @FormUrlEncoded
        @POST("Index/messageList")
        Observable<BaseEntityRes<NewsBean>> messageList(@Field("jsons") String jsons);

        @FormUrlEncoded
        @POST("Index/teacherInfo")
        Observable<BaseEntityRes<YuyuekeBean>> teacherInfo(@Field("jsons") String jsons);

        @FormUrlEncoded
        @POST("Index/addapply")
        Observable<BaseEntityRes<Object>> addapply(@Field("jsons") String jsons);

        /**
         * Here data is a JSON array decoded into an ArrayList of the element type, as it is for
         * exampleList, invitationList, auditionList, partnerCourse, getFiles, room and videoStyle.
         * If the server sends an object there, Gson fails and the Observable ends in onError
         * instead of onNext.
         */
        @FormUrlEncoded
        @POST("Index/kebiao_lishikecheng")
        Observable<BaseEntityRes<ArrayList<KechengBean>>> kebiao_lishikecheng(@Field("jsons") String jsons);

        @Multipart
        @POST("Index/uploadimage")
        Observable<BaseEntityRes<ImageBean>> uploadimage(@Part List<MultipartBody.Part> parts);

        @FormUrlEncoded
        @POST("Index/classBuyList")
        Observable<BaseEntityRes<KeshijiluBeans>> classBuyList(@Field("jsons") String jsons);

        @FormUrlEncoded
        @POST("Index/couponList")
        Observable<BaseEntityRes<YouhuiquanBeans>> couponList(@Field("jsons") String jsons);

        @FormUrlEncoded
        @POST("Index/class_info")
        Observable<BaseEntityRes<KeshiDetailBean>> class_info(@Field("jsons") String jsons);

        @FormUrlEncoded
        @POST("Index/exampleList")
        Observable<BaseEntityRes<ArrayList<QuestionBean>>> exampleList(@Field("jsons") String jsons);

        @FormUrlEncoded
        @POST("Index/doexample")
        Observable<BaseEntityRes<CeshiResultBean>> doexample(@Field("jsons") String jsons);

        @FormUrlEncoded
        @POST("Index/vipPrice")
        Observable<BaseEntityRes<VipBeans>> vipPrice(@Field("jsons") String jsons);

        @FormUrlEncoded
        @POST("Index/vipPay")
        Observable<BaseEntityRes<Object>> vipPay(@Field("jsons") String jsons);

        @FormUrlEncoded
        @POST("Index/savePassword")
        Observable<BaseEntityRes<Object>> savePassword(@Field("jsons") String jsons);

        @FormUrlEncoded
        @POST("Index/orderList")
        Observable<BaseEntityRes<OrdersBean>> orderList(@Field("jsons") String jsons);

        @FormUrlEncoded
        @POST("Index/orderIndo")
        Observable<BaseEntityRes<OrderInfoBean>> orderIndo(@Field("jsons") String jsons);

        @FormUrlEncoded
        @POST("Index/changeorder")
        Observable<BaseEntityRes<Object>> changeorder(@Field("jsons") String jsons);

        @FormUrlEncoded
        @POST("Index/cancelorder")
        Observable<BaseEntityRes<Object>> cancelorder(@Field("jsons") String jsons);

        @FormUrlEncoded
        @POST("Index/memberList")
        Observable<BaseEntityRes<YaoqingUsersBean>> memberList(@Field("jsons") String jsons);

        @FormUrlEncoded
        @POST("Index/doChange")
        Observable<BaseEntityRes<Object>> doChange(@Field("jsons") String jsons);

        @FormUrlEncoded
        @POST("Index/invitationList")
        Observable<BaseEntityRes<ArrayList<YaoqingNoticeBean>>> invitationList(@Field("jsons") String jsons);

        @FormUrlEncoded
        @POST("Index/auditionList")
        Observable<BaseEntityRes<ArrayList<ShitingkeBean>>> auditionList(@Field("jsons") String jsons);

        @FormUrlEncoded
        @POST("Index/courseChange")
        Observable<BaseEntityRes<Object>> courseChange(@Field("jsons") String jsons);

        @FormUrlEncoded
        @POST("Index/vipRecord")
        Observable<BaseEntityRes<VipOrdersBean>> vipRecord(@Field("jsons") String jsons);

        @FormUrlEncoded
        @POST("Index/vipRecordInfo")
        Observable<BaseEntityRes<VipOrderBean>> vipRecordInfo(@Field("jsons") String jsons);

        @FormUrlEncoded
        @POST("Index/changeviprecord")
        Observable<BaseEntityRes<Object>> changeviprecord(@Field("jsons") String jsons);

        @FormUrlEncoded
        @POST("Index/partnerCourse")
        Observable<BaseEntityRes<ArrayList<DaishangkeSubBean>>> partnerCourse(@Field("jsons") String jsons);

        @FormUrlEncoded
        @POST("Index/courseInfo")
        Observable<BaseEntityRes<BofangBean>> courseInfo(@Field("jsons") String jsons);

        @FormUrlEncoded
        @POST("Index/getFiles")
        Observable<BaseEntityRes<ArrayList<KejianBean>>> getFiles(@Field("jsons") String jsons);

        @FormUrlEncoded
        @POST("Index/shoucang_teacherList")
        Observable<BaseEntityRes<TeachersBean>> shoucang_teacherList(@Field("jsons") String jsons);

        @FormUrlEncoded
        @POST("Index/room")
        Observable<BaseEntityRes<ArrayList<JiaoshiBean>>> room(@Field("jsons") String jsons);

        @FormUrlEncoded
        @POST("Index/videoStyle")
        Observable<BaseEntityRes<ArrayList<FenleiBean>>> videoStyle(@Field("jsons") String jsons);

        /**
         * checkNew decodes into BanbenBean and about into TimeSetBean.
         */
        @FormUrlEncoded
        @POST("Index/checkNew")
        Observable<BaseEntityRes<BanbenBean>> checkNew(@Field("jsons") String jsons);

        @FormUrlEncoded
        @POST("Index/about")
        Observable<BaseEntityRes<TimeSetBean>> about(@Field("jsons") String jsons);

        @FormUrlEncoded
        @POST("Index/pointlist")
        Observable<BaseEntityRes<JifensBean>> pointlist(@Field("jsons") String jsons);

        @FormUrlEncoded
        @POST("Index/sendSms")
        Observable<BaseEntityRes<Object>> sendSms(@Field("jsons") String jsons);

        @FormUrlEncoded
        @POST("Index/reset")
        Observable<BaseEntityRes<Object>> reset(@Field("jsons") String jsons);

        @FormUrlEncoded
        @POST("Index/feedback")
        Observable<BaseEntityRes<Object>> feedback(@Field("jsons") String jsons);
    }
}
