/*
 * Wraps each PhpNet ApiService call in a static method that takes the request body (JSON text, or
 * multipart parts for uploadimage), builds the service Observable, runs it on the io scheduler and
 * delivers its callbacks on the Android main thread to the caller's SubscriberRes. Every resulting
 * subscription passes through addSubscription into one shared CompositeSubscription, which holds
 * it while the request runs and drops it when it ends. All fields and methods are static, so every
 * caller shares the same composite and schedulers.
 */
package com.ixvafen.tangyu.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import okhttp3.MultipartBody;

import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

public class HttpUtils {

    private static Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * One composite is shared by every caller. RxJava 1 does not drop finished subscriptions from
     * it, so addSubscription removes each one when it ends. If this composite is ever
     * unsubscribed, each later add is unsubscribed at once, so every request made after that would
     * be dropped.
     */
    private static CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * Schedulers.io() is a pool that grows as needed, so blocking network calls do not wait on one
     * another.
     */
    private static Scheduler ioScheduler = Schedulers.io();
    /**
     * Callbacks are posted to the main looper, so SubscriberRes can show toasts and touch views; a
     * callback still arrives after its screen has gone unless something unsubscribes it, and
     * nothing here does.
     */
    private static Scheduler mainThreadScheduler = AndroidSchedulers.mainThread();

    /**
     * Keeps s reachable in the shared composite for as long as its request runs.
     */
    public static void addSubscription(Subscription s) {
        // Adding first matters: if the request has already ended, the hook below fires as soon as
        // it is attached, and with the order reversed that remove would run before this add and
        // leave a dead entry in the composite.
        mCompositeSubscription.add(s);
        // subscribe(Subscriber) returns a Subscriber, so every wrapper below takes this branch;
        // the hook removes s once s is unsubscribed, which RxJava's safe wrapper does after
        // onCompleted or onError. A Subscription that is not a Subscriber gets no hook and stays
        // in the composite.
        if (s instanceof Subscriber) {
            ((Subscriber<?>) s).add(Subscriptions.create(() -> mCompositeSubscription.remove(s)));
        }
    }

    /**
     * The caller's JSON text goes unchanged to the ApiService method of the same name; null or
     * empty text is not checked here.
     */
    public static void regist(SubscriberRes subscriberRes, String jsons) {
        // subscribe starts the io-thread work at once, so the request may already be in flight, or
        // even finished, before addSubscription runs.
        addSubscription(PhpNet.getApiService()
                .regist(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    /**
     * A second call while the first is pending starts a separate request; nothing here cancels or
     * merges the earlier one.
     */
    public static void passLogin(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .passLogin(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    /**
     * Returns at once; the result reaches subscriberRes.onSuccess later on the main thread, and
     * only when the body's code is 200.
     */
    public static void index(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .index(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    /**
     * When the body's code is anything but 200, for example 401, SubscriberRes shows the server
     * message as a warning and onSuccess is not called.
     */
    public static void videoList(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .videoList(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    /**
     * A failure of the Observable lands in SubscriberRes.onError on the main thread, which shows a
     * toast only when the message is exactly the HTTP 500 text.
     */
    public static void teacherList(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .teacherList(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    /**
     * subscribeOn sets where the upstream call starts wherever it sits in the chain, but observeOn
     * must stay before subscribe, or onSuccess would run on an io thread.
     */
    public static void indexChange(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .indexChange(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    /**
     * No handle is returned, so a caller cannot cancel just this request; the only reference kept
     * is its entry in the shared composite.
     */
    public static void class_hour1(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .class_hour1(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    public static void class_hour2(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .class_hour2(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    /**
     * PhpNet.getApiService() is called anew on each request rather than kept in a field here, so
     * each call uses whatever instance it returns at that moment.
     */
    public static void user_info(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .user_info(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    public static void changeInfo(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .changeInfo(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    /**
     * The service method runs on the caller's thread while the Observable is built, so an
     * exception thrown there propagates to the caller instead of reaching subscriberRes.
     */
    public static void messageList(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .messageList(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    public static void teacherInfo(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .teacherInfo(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    public static void addapply(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .addapply(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    public static void kebiao_lishikecheng(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .kebiao_lishikecheng(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    /**
     * The one method that takes multipart parts instead of JSON text; the list goes straight to
     * the service's uploadimage call, so part order and names are set by the caller.
     */
    public static void uploadimage(SubscriberRes subscriberRes, List<MultipartBody.Part> parts) {
        addSubscription(PhpNet.getApiService()
                .uploadimage(parts)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    /**
     * Building and encoding the jsons text is the caller's job; this method sends it as given.
     */
    public static void classBuyList(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .classBuyList(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    public static void couponList(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .couponList(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    /**
     * The work always starts on the io pool, whichever thread calls this method.
     */
    public static void class_info(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .class_info(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    public static void exampleList(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .exampleList(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    public static void doexample(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .doexample(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    public static void vipPrice(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .vipPrice(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    /**
     * No retry is applied: a failed call reaches onError once and must be started again by calling
     * this method.
     */
    public static void vipPay(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .vipPay(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    public static void savePassword(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .savePassword(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    /**
     * SubscriberRes also calls onCompleted itself after onError and on a non-200 code, so a
     * subclass override of onCompleted runs on those paths as well as on normal completion.
     */
    public static void orderList(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .orderList(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    public static void orderIndo(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .orderIndo(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    public static void changeorder(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .changeorder(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    /**
     * No timeout operator is added here, so how long a slow request waits depends on the HTTP
     * client behind PhpNet.
     */
    public static void cancelorder(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .cancelorder(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    public static void memberList(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .memberList(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    /**
     * The Observable emits a BaseEntityRes, whose code, message and data fields SubscriberRes
     * reads.
     */
    public static void doChange(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .doChange(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    public static void invitationList(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .invitationList(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    public static void auditionList(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .auditionList(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    public static void courseChange(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .courseChange(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    public static void vipRecord(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .vipRecord(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    public static void vipRecordInfo(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .vipRecordInfo(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    public static void changeviprecord(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .changeviprecord(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    /**
     * An exception thrown inside a subclass's onSuccess is caught by RxJava's safe wrapper and
     * passed to onError.
     */
    public static void partnerCourse(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .partnerCourse(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    public static void courseInfo(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .courseInfo(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    public static void getFiles(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .getFiles(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    public static void shoucang_teacherList(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .shoucang_teacherList(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    public static void room(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .room(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    public static void videoStyle(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .videoStyle(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }

    /**
     * When called from the main thread, onSuccess cannot run before this method returns, because
     * the callback is posted to the main looper.
     */
    public static void checkNew(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .checkNew(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    public static void about(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .about(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * The request keeps running after the caller's screen closes; its entry is released only when
     * it ends, through the hook set in addSubscription.
     */
    public static void pointlist(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .pointlist(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * Each call reaches the server again; nothing here throttles or deduplicates repeated taps.
     */
    public static void sendSms(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .sendSms(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    public static void reset(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .reset(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
    /**
     * A new endpoint follows the same pattern: call the service, subscribeOn io, observeOn main,
     * subscribe, then pass the result to addSubscription.
     */
    public static void feedback(SubscriberRes subscriberRes, String jsons) {
        addSubscription(PhpNet.getApiService()
                .feedback(jsons)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(subscriberRes));
    }
}
