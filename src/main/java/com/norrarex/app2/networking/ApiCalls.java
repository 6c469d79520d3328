/*
 * Wraps ApiClient requests in callback calls: each RxJava Single runs on the IO scheduler, and its
 * result or failure reaches an ApiCallback or ListCallback on the Android main thread. Requests
 * that need a session first pass through withToken. It reads kr, token and expiry from
 * AppPreferences and either runs the request or reports an invalid token without any network call.
 * login writes those values with an expiry 24 hours ahead, so it must succeed before any
 * session-bound call can run. Inventory-state polling is handed to InvStatePollCallback and
 * InvStatePollListener, which repeat the request until the state is done.
 */
package com.norrarex.app2.networking;

import io.reactivex.SingleObserver;

import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.norrarex.app2.model.ConfigurationModel;
import com.norrarex.app2.model.ContactOpenTimesModel;
import com.norrarex.app2.model.NewsDetailsModel;
import com.norrarex.app2.model.PayerDataModel;
import com.norrarex.app2.model.PlaceDetailsModel;
import com.norrarex.app2.networking.response_model.ChangePasswordResponseModel;
import com.norrarex.app2.networking.response_model.EndTransactionResponseModel;
import com.norrarex.app2.networking.response_model.EpassResponseModel;
import com.norrarex.app2.networking.response_model.LoginResponseModel;
import com.norrarex.app2.networking.response_model.PaymentGetAmountsResponseModel;
import com.norrarex.app2.networking.response_model.PinResponseModel;
import com.norrarex.app2.networking.response_model.RatingResponseModel;
import com.norrarex.app2.networking.response_model.ResponseModel;
import com.norrarex.app2.networking.response_model.StartTransactionResponseModel;
import com.norrarex.app2.networking.response_model.StatusResponseModel;
import com.norrarex.app2.networking.response_model.SuccessResultModel;
import com.norrarex.app2.networking.response_model.UserDataResponseModel;

import java.util.Calendar;
import java.util.List;

import app.data.AppDataCache;
import app.data.AppPreferences;

import app.styleable.CrashLogger;

/**
 * Holds only static methods and one nested interface, so it serves as a holder of request helpers;
 * being abstract, it cannot be instantiated directly.
 */
public abstract class ApiCalls {

    /**
     * The return URL sent with a payment, caught again when the bank sends the user back. The
     * "payment.url" system property points it at another server, as "api.url" does the API.
     */
    public static String getPaymentReturnUrl() {
        // The property is read on every call, so setting "payment.url" affects only payments
        // started after it is set; without it the built-in default is returned.
        return System.getProperty("payment.url", "https://api2.sportapp.example/payment");
    }

    //Convenience methods

    public static void getEpass(Context context,ListCallback callback){
        // withToken runs synchronously on the calling thread, and the request is only built and
        // subscribed inside onValidToken, so a missing or expired session never reaches the
        // network.
        withToken(context, new SessionCallback() {
            @Override
            public void onValidToken(int kr, String token) {
                // subscribeOn moves the request onto RxJava's IO thread pool and observeOn hands
                // the result back to the Android main thread, so the callback may update views;
                // every request in this class uses this same chain.
                ApiClient.getInstance().getEpass(context,kr,token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SingleObserver<EpassResponseModel>() {
                            @Override
                            public void onSuccess(EpassResponseModel epassResponseModel) {
                                callback.onSuccess(epassResponseModel);
                            }

                            // The Disposable is dropped, so nothing here can cancel the request;
                            // the callback fires whenever the response arrives, even if the caller
                            // has gone away meanwhile.
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A MessageException carries a list of server messages and goes to
                                // onListSuccess instead of onError; any other failure sends only
                                // its message text, which is null for exceptions created without
                                // one.
                                if(e instanceof MessageException){
                                    callback.onListSuccess(((MessageException) e).getMessages());
                                }else{
                                    callback.onError(e.getMessage());
                                }
                            }
                        });
            }

            @Override
            public void onInvalidToken() {
                // Reached when withToken finds no kr above zero, an empty token or a passed
                // expiry; the caller then gets this fixed text instead of a server message.
                callback.onError("ERROR INVALID TOKEN");
            }
        });
    }

    /**
     * Needs no session: the locations request is sent with only the context.
     */
    public static void getPlaceList(Context context, ApiCallback callback) {

        // The Single carries a raw List, so element types are not checked here and callers cast
        // the items themselves.
        ApiClient.getInstance().getLocations(context).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List>() {
                    @Override
                    public void onSuccess(List placeList) {
                        callback.onSuccess(placeList);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures reach the caller only as message text, so
                        // the kinds of failure cannot be told apart from the callback.
                        callback.onError(e.getMessage());
                    }
                });
    }

    public static void getSpecialLocations(Context context, String cardNumber, ApiCallback callback) {

        // Needs a session; the card number is passed to the request as given, together with the kr
        // and token that withToken supplies.
        withToken(context, new SessionCallback() {
            @Override
            public void onValidToken(int kr, String token) {
                ApiClient.getInstance().getSpecialLocations(context, kr, token, cardNumber)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SingleObserver<List>() {
                            @Override
                            public void onSuccess(List placeList) {
                                callback.onSuccess(placeList);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onError(Throwable e) {
                                callback.onError(e.getMessage());
                            }
                        });
            }

            @Override
            public void onInvalidToken() {
                callback.onError("ERROR INVALID TOKEN");

            }
        });
    }

    /**
     * Sent without a session check, so a notification event can be reported even while no one is
     * logged in; the response model goes to the callback unchanged.
     */
    public static void pushNotificationEvent(Context context, String notificationId, String event, ApiCallback callback) {

        ApiClient.getInstance().pushNotificationEvent(context, notificationId, event)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ResponseModel>() {
                    @Override
                    public void onSuccess(ResponseModel o) {
                        callback.onSuccess(o);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }
                });
    }

    public static void validateQrLogin(Context context, String serviceId, String clubId, String barcode, ListCallback callback) {

        // Needs a session; serviceId, clubId and barcode are forwarded as given, with no checks
        // made here.
        withToken(context, new SessionCallback() {
            @Override
            public void onValidToken(int kr, String token) {
                // The ApiClient method takes the token before kr here, the reverse of
                // getSpecialLocations, so keep the order when editing.
                ApiClient.getInstance().validateQrLogin(context, token, kr, serviceId, clubId, barcode)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SingleObserver<SuccessResultModel>() {
                            @Override
                            public void onSuccess(SuccessResultModel o) {
                                callback.onSuccess(o);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Unlike the other ListCallback methods in this class, every
                                // failure, a MessageException included, goes to onError with its
                                // message; the exception is also written to the debug log under
                                // the "AYCM" tag.
                                Log.d("AYCM", "error: " + e);
                                callback.onError(e.getMessage());
                            }
                        });
            }

            @Override
            public void onInvalidToken() {
                callback.onError("ERROR INVALID TOKEN");
            }
        });
    }

    public static void activateEbl(Context context, ApiCallback callback) {

        // activateEbl and confirmEbl share the same shape and result type and differ only in the
        // ApiClient method they call; nothing here enforces an order between them.
        withToken(context, new SessionCallback() {
            @Override
            public void onValidToken(int kr, String token) {
                ApiClient.getInstance().activateEbl(context, kr, token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SingleObserver<StatusResponseModel>() {
                            @Override
                            public void onSuccess(StatusResponseModel statusResponseModel) {
                                callback.onSuccess(statusResponseModel);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onError(Throwable e) {
                                callback.onError(e.getMessage());
                            }
                        });
            }

            @Override
            public void onInvalidToken() {
                callback.onError("ERROR INVALID TOKEN");

            }
        });
    }

    public static void confirmEbl(Context context, ApiCallback callback) {

        withToken(context, new SessionCallback() {
            @Override
            public void onValidToken(int kr, String token) {
                // Same flow as activateEbl: the StatusResponseModel is passed through unchanged,
                // and any failure arrives as text.
                ApiClient.getInstance().confirmEbl(context, kr, token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SingleObserver<StatusResponseModel>() {
                            @Override
                            public void onSuccess(StatusResponseModel statusResponseModel) {
                                callback.onSuccess(statusResponseModel);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onError(Throwable e) {
                                callback.onError(e.getMessage());
                            }
                        });
            }

            @Override
            public void onInvalidToken() {
                callback.onError("ERROR INVALID TOKEN");
            }
        });
    }

    public static void getUserData(Context context, ApiCallback callback) {

        withToken(context, new SessionCallback() {
            @Override
            public void onValidToken(int kr, String token) {
                // The response is enriched and stored in the handler below before the caller sees
                // it.
                ApiClient.getInstance().getEblData(context, kr, token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SingleObserver<UserDataResponseModel>() {
                            @Override
                            public void onSuccess(UserDataResponseModel userDataResponseModel) {
                                // Stamps the model with the kr the request was made with, so later
                                // readers of the cached model know which session it came from.
                                userDataResponseModel.setKr(kr);
                                // Cached before the callback runs, so code reacting to onSuccess
                                // can already read the user data from AppDataCache.
                                AppDataCache.getInstance().setUserData(userDataResponseModel);
                                // Name and card number are copied into preferences only when the
                                // response has a message body; with a null message the cache still
                                // gets the model, but the preferences keep their old values.
                                if (userDataResponseModel.getMessage() != null && context != null) {
                                    AppPreferences.getInstance(context).setName(userDataResponseModel.getMessage().getName());
                                    AppPreferences.getInstance(context).setCardNumber(userDataResponseModel.getMessage().getCardNumber());
                                }
                                // Called last, after the cache and preferences are updated.
                                callback.onSuccess(userDataResponseModel);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onError(Throwable e) {
                                callback.onError(e.getMessage());
                            }
                        });
            }

            @Override
            public void onInvalidToken() {
                callback.onError("ERROR INVALID TOKEN");
            }
        });
    }


    public static void getPlaceDetails(Context context, int id, ApiCallback callback) {

        // Needs no session: the location id goes straight into the request, and the
        // PlaceDetailsModel is passed back unchanged.
        ApiClient.getInstance().getLocationDetails(context, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<PlaceDetailsModel>() {
                    @Override
                    public void onSuccess(PlaceDetailsModel placeDetailsModel) {
                        callback.onSuccess(placeDetailsModel);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }
                });
    }
    /**
     * Implemented by the anonymous classes in this file and by InvStatePollCallback; each
     * withToken call invokes exactly one of its two methods, once.
     */
    interface SessionCallback {
        /**
         * Receives the stored kr and token after both have passed the checks in withToken.
         */
        void onValidToken(int kr, String token);

        void onInvalidToken();
    }

    // Hands the stored kr and token on only if a session exists and has not expired yet.
    private static void withToken(Context context, SessionCallback callback) {
        // A kr of zero or below counts as no session; login stores a kr only when it is non-zero.
        int kr = AppPreferences.getInstance(context).getKr();
        if (kr > 0) {
            String token = AppPreferences.getInstance(context).getToken();
            // TextUtils.isEmpty treats null and "" alike, so a token that was never stored fails
            // here as well.
            if (!TextUtils.isEmpty(token)) {
                long tokenValid = System.currentTimeMillis();
                // The comparison is strict. For a login at time T the stored expiry is T +
                // 86,400,000, so the token passes at T + 86,399,999 and fails from T + 86,400,000
                // on.
                if (tokenValid < AppPreferences.getInstance(context).getTokenValid()) {
                    callback.onValidToken(kr, token);
                } else {
                    callback.onInvalidToken();
                }
            } else {
                callback.onInvalidToken();
            }
        } else {
            callback.onInvalidToken();
        }
    }


    public static void login(Context context, String login, String password, ListCallback callback) {

        // Needs no token. This is the only method here that writes the session fields that
        // withToken reads.
        ApiClient.getInstance().login(context, login, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<LoginResponseModel>() {
                    @Override
                    public void onSuccess(LoginResponseModel loginResponseModel) {
                        int krCode = loginResponseModel.getUser().getKrCodeAsInteger();

                        // A kr code of 0 stores nothing, so the earlier session, if any, stays as
                        // it was.
                        if (krCode != 0) {
                            // Login, password, kr, e-mail and token are saved together, so the
                            // next withToken sees a complete session.
                            AppPreferences.getInstance(context).setLogin(login);
                            AppPreferences.getInstance(context).setPassword(password);
                            AppPreferences.getInstance(context).setKr(krCode);
                            AppPreferences.getInstance(context).setEmail(loginResponseModel.getUser().getEmail());
                            AppPreferences.getInstance(context).setToken(loginResponseModel.getToken());
                            // 24*60*60*1000 = 86,400,000 ms, so the device counts the session as
                            // valid for 24 hours from the moment this response is handled.
                            AppPreferences.getInstance(context).setTokenValid(System.currentTimeMillis()+24*60*60*1000);

                            // Logs the kr as getKr returns it, not the integer form used above.
                            CrashLogger.logLogin(loginResponseModel.getUser().getKr());

                        }
                        // Called whether or not krCode was non-zero, so the caller must inspect
                        // the response to tell a login that stored nothing from one that did.
                        callback.onSuccess(loginResponseModel);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e instanceof MessageException){
                            callback.onListSuccess(((MessageException) e).getMessages());
                        }else{
                            callback.onError(e.getMessage());
                        }

                    }
                });
    }

    public static void getPin(Context context, ApiCallback callback) {

        // Needs a session; the PinResponseModel is passed through unchanged, and every failure, a
        // MessageException included, goes to onError as text.
        withToken(context, new SessionCallback() {
            @Override
            public void onValidToken(int kr, String token) {
                ApiClient.getInstance().getPin(context, kr, token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SingleObserver<PinResponseModel>() {
                            @Override
                            public void onSuccess(PinResponseModel pinResponseModel) {
                                callback.onSuccess(pinResponseModel);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onError(Throwable e) {
                                callback.onError(e.getMessage());
                            }
                        });
            }

            @Override
            public void onInvalidToken() {
                callback.onError("ERROR INVALID TOKEN");
            }
        });
    }

    public static void pollInvState(Context context, ListCallback callback){
        // Each poll builds a fresh InvStatePollCallback. InvStatePollListener calls this method
        // again while the state is not done, so every repeat rechecks the session, and an expired
        // token ends the loop with onError.
        withToken(context, new InvStatePollCallback(context, callback));
    }

    public static void changePassword(Context context, String currentPassword,String newPassword, ListCallback callback){
        withToken(context, new SessionCallback() {
            @Override
            public void onValidToken(int kr, String token) {
                // Only the token is sent, not kr, together with the current and the new password.
                ApiClient.getInstance().changePassword(context, token,currentPassword,newPassword)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SingleObserver<ChangePasswordResponseModel>() {
                            @Override
                            public void onSuccess(ChangePasswordResponseModel changePasswordResponseModel) {
                                callback.onSuccess(changePasswordResponseModel);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onError(Throwable e) {

                                if(e instanceof MessageException){
                                    callback.onListSuccess(((MessageException) e).getMessages());
                                }else{
                                    callback.onError(e.getMessage());
                                }
                            }
                        });
            }

            @Override
            public void onInvalidToken() {
                callback.onError("ERROR INVALID TOKEN");
            }
        });
    }

    public static void getConfiguration(Context context, ApiCallback callback){

                // Here observeOn comes before subscribeOn. The effect is the same as elsewhere,
                // because subscribeOn applies to the subscription wherever it sits and results
                // still arrive on the main thread.
                ApiClient.getInstance().getConfiguration(context)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new SingleObserver<ConfigurationModel>() {
                            @Override
                            public void onSuccess(ConfigurationModel configurationModel) {
                                callback.onSuccess(configurationModel);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onError(Throwable e) {
                                callback.onError(e.getMessage());

                            }
                        });
    }

    public static void getContactOpenTimes(Context context,ApiCallback callback){
        // Needs no session: contact open times are fetched with only the context.
        ApiClient
                .getInstance()
                .getContactOpenTimes(context)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<ContactOpenTimesModel>() {
            @Override
            public void onSuccess(ContactOpenTimesModel contactOpenTimesModel) {
                callback.onSuccess(contactOpenTimesModel);

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e.getMessage());
            }
        });
    }

    public static void getNews(Context context, int page, int rows, ApiCallback callback) {
        // page and rows are forwarded unchanged; no range check is made here, so any paging rules
        // rest with ApiClient and the server.
        ApiClient
                .getInstance()
                .getNews(context, page, rows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List>() {
                    @Override
                    public void onSuccess(List newsResponseModels) {
                        callback.onSuccess(newsResponseModels);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }
                });
    }

    public static void getNewsDetails(Context context, int newsId, ApiCallback callback) {
        ApiClient
                .getInstance()
                .getNewsDetails(context, newsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<NewsDetailsModel>() {
                    @Override
                    public void onSuccess(NewsDetailsModel newsDetailsModel) {
                        callback.onSuccess(newsDetailsModel);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());

                    }
                });
    }

    public static void getNotifications(Context context, int from, int size, boolean isTest, ApiCallback callback) {
        // from, size and isTest are forwarded as given, with no range check here; the raw List
        // result reaches the callback unchanged.
        ApiClient
                .getInstance()
                .getNotifications(context, from, size, isTest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List>() {
                    @Override
                    public void onSuccess(List list) {
                        callback.onSuccess(list);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }
                });
    }

    public static void getOffers(Context context, ApiCallback callback) {

        // The offers come from ApiClient's getDiscounts request and are passed on as a raw List.
        ApiClient.getInstance().getDiscounts(context).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }
                });

    }


    public static void rate(Context context, int locationId, int rating, ApiCallback callback) {

        // locationId and rating are not checked here before sending.
        ApiClient.getInstance().rate(context, locationId, rating).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<RatingResponseModel>() {
                    @Override
                    public void onSuccess(RatingResponseModel ratingResponseModel) {
                        // Only the average rating from the response reaches the callback, not the
                        // whole model.
                        callback.onSuccess(ratingResponseModel.getAvgRating());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }
                });
    }



    public static void endTransaction(Context context,String id, ListCallback callback){
        withToken(context, new SessionCallback() {
            @Override
            public void onValidToken(int kr, String token) {
                // The ApiClient method takes the token before kr, then the transaction id.
                ApiClient.getInstance().endTransaction(context, token,kr,id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SingleObserver<EndTransactionResponseModel>() {
                            @Override
                            public void onSuccess(EndTransactionResponseModel invStateResponseModel) {
                                callback.onSuccess(invStateResponseModel);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onError(Throwable e) {
                                if(e instanceof MessageException){
                                    callback.onListSuccess(((MessageException) e).getMessages());
                                }else{
                                    callback.onError(e.getMessage());
                                }
                            }
                        });
            }

            @Override
            public void onInvalidToken() {
                callback.onError("ERROR INVALID TOKEN");
            }
        });
    }

    public static void getPaymentAmounts(Context context, ListCallback callback){
        withToken(context, new SessionCallback() {
            @Override
            public void onValidToken(int kr, String token) {
                // The year comes from the device calendar in its default time zone at the moment
                // of the call, so a request made just after midnight on New Year's Day asks for
                // the new year's amounts.
                int year = Calendar.getInstance().get(Calendar.YEAR);
                ApiClient.getInstance().getPaymentAmounts(context, token,kr,year)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SingleObserver<PaymentGetAmountsResponseModel>() {
                            @Override
                            public void onSuccess(PaymentGetAmountsResponseModel invStateResponseModel) {
                                callback.onSuccess(invStateResponseModel);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onError(Throwable e) {
                                if(e instanceof MessageException){
                                    callback.onListSuccess(((MessageException) e).getMessages());
                                }else{
                                    callback.onError(e.getMessage());
                                }
                            }
                        });
            }

            @Override
            public void onInvalidToken() {
                callback.onError("ERROR INVALID TOKEN");
            }
        });
    }

    public static void startTransaction(Context context, int amount, String method, String label, PayerDataModel payerDataModel, ListCallback callback) {
        withToken(context, new SessionCallback() {
            @Override
            public void onValidToken(int kr, String token) {
                // amount, method, label and payerDataModel pass unchanged to the request; the
                // StartTransactionResponseModel goes to onSuccess and any MessageException's
                // messages to onListSuccess.
                ApiClient.getInstance().startTransaction(context, token, kr, amount, method, label, payerDataModel)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SingleObserver<StartTransactionResponseModel>() {
                            @Override
                            public void onSuccess(StartTransactionResponseModel startTransactionResponseModel) {
                                callback.onSuccess(startTransactionResponseModel);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onError(Throwable e) {
                                if(e instanceof MessageException){
                                    callback.onListSuccess(((MessageException) e).getMessages());
                                }else{
                                    callback.onError(e.getMessage());
                                }
                            }
                        });
            }

            @Override
            public void onInvalidToken() {
                callback.onError("ERROR INVALID TOKEN");
            }
        });
    }

}
