/*
 * Wraps each backend endpoint in a lazily run RxJava Single whose callable builds the request
 * parameters, executes the Retrofit call synchronously through one shared ApiService, and turns
 * failures into exceptions that reach the subscriber's error path. One lazily created instance
 * owns the OkHttp client, whose interceptor adds app name and version headers to every request it
 * sends. Each endpoint validates its response with one of two helpers: checkResponse only demands
 * a non-null body, while checkStatus also rejects bodies whose status is ERROR and raises
 * MessageException with the server's messages. Transport and response failures are recorded
 * through CrashLogger under the endpoint path before being thrown.
 */
package com.norrarex.app2.networking;

import io.reactivex.Single;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import android.content.Context;
import android.util.Log;

import com.norrarex.app2.model.ConfigurationModel;
import com.norrarex.app2.model.ContactOpenTimesModel;
import com.norrarex.app2.model.NewsDetailsModel;
import com.norrarex.app2.model.NotificationResponse;
import com.norrarex.app2.model.PayerDataModel;
import com.norrarex.app2.model.PlaceDetailsModel;
import com.norrarex.app2.networking.constants.ResponseStatus;
import com.norrarex.app2.networking.response_model.ChangePasswordResponseModel;
import com.norrarex.app2.networking.response_model.EndTransactionResponseModel;
import com.norrarex.app2.networking.response_model.EpassResponseModel;
import com.norrarex.app2.networking.response_model.InvStateResponseModel;
import com.norrarex.app2.networking.response_model.LoginResponseModel;
import com.norrarex.app2.networking.response_model.PaymentGetAmountsResponseModel;
import com.norrarex.app2.networking.response_model.PinResponseModel;
import com.norrarex.app2.networking.response_model.RatingResponseModel;
import com.norrarex.app2.networking.response_model.ResponseModel;
import com.norrarex.app2.networking.response_model.ResponseModelV2;
import com.norrarex.app2.networking.response_model.StartTransactionResponseModel;
import com.norrarex.app2.networking.response_model.StatusResponseModel;
import com.norrarex.app2.networking.response_model.SuccessResultModel;
import com.norrarex.app2.networking.response_model.UserDataResponseModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.styleable.CrashLogger;
import app.styleable.DeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Package-private singleton; callers reach it through getInstance and subscribe to the returned
 * Single values, since no request is sent until a subscription runs the callable.
 */
class ApiClient {

    /**
     * Created on the first getInstance call and reused afterwards, so the base URL and client
     * settings are fixed for the life of the process.
     */
    private static ApiClient instance;

    /**
     * Retrofit proxy used by every endpoint method; each call is run with execute(), which blocks
     * the subscribing thread until the response or an exception arrives.
     */
    private final ApiService api;

    /**
     * Builds the HTTP stack once: 20 second connect and write timeouts, a 30 second read timeout,
     * the header interceptor and a lenient Gson converter.
     */
    private ApiClient() {
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // header() replaces any existing appName value, while addHeader() appends
                    // App-Version, so the version header can appear twice if a request already
                    // carried one.
                    Request request = chain.request()
                            .newBuilder()
                            .header("appName", "sportapp")
                            .addHeader("App-Version", DeviceInfo.getAppVersion())
                            .build();
                    return chain.proceed(request);
                })
                .build();

        // Lenient mode lets Gson accept JSON that strict parsing would reject, such as unquoted
        // names or single-quoted strings.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // The system property is read only here, so setting it after the first getInstance call
        // has no effect on requests.
        api = new Retrofit.Builder()
                // The "api.url" system property points the app at another server, e.g. the replacement one.
                .baseUrl(System.getProperty("api.url", "https://api2.sportapp.example/api/"))
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(ApiService.class);
    }

    /**
     * Synchronized so two threads calling at once cannot build two clients; after the first call
     * it just returns the stored instance.
     */
    static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Throws only when x.body() returns null; otherwise it returns without inspecting the result. The
     * thrown message is the "err" string from the JSON read through x.errorBody(). It falls back to x.message()
     * when that text is not JSON or has no "err" string, and it is empty when x.errorBody() returns null.
     */
    private void checkResponse(Context ctx, String url, Response x) throws Exception {
        if (x.body() == null) {
            String error = x.message();
            String errResp = "";
            if (x.errorBody() != null) {
                // the error body can only be read once
                String body = x.errorBody().string();
                try {
                    errResp = new JSONObject(body).getString("err");
                    // The error is recorded before the throw below, so even a successful parse of
                    // the error body is logged with its raw text.
                    CrashLogger.recordError(ctx, url, x.code(), body, error);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    CrashLogger.recordError(ctx, url, x.code(), body, error);
                    throw new Exception(error);
                }
            }
            throw new Exception(errResp);
        }
    }

    /**
     * Validation for endpoints that answer with a status envelope; it runs after
     * checkResponse-style null checking and then inspects the parsed status field.
     */
    private void checkStatus(Context ctx, String url, Response x) throws Exception {
        if (x.body() == null) {
            CrashLogger.recordError(ctx, url, x.code(), null, x.message());
            throw new Exception(x.message());
        }

        // The body is cast to ResponseModelV2, so this helper is for calls whose parsed body has
        // that type; the status text is compared with ResponseStatus.ERROR.name(), which is the
        // string "ERROR".
        if (((ResponseModelV2) x.body()).getStatus().equals(ResponseStatus.ERROR.name())) {
            CrashLogger.recordError(ctx, url, x.code(), null, ((ResponseModelV2) x.body()).getMessages().toString());
            // The messages list itself travels in MessageException, so subscribers can show the
            // server's texts rather than a single joined string.
            throw new MessageException(((ResponseModelV2) x.body()).getMessages());
        }
    }

    /**
     * Used when no HTTP response exists, so the status code is passed as 0 and the body as null.
     */
    private void logError(Context ctx, String url, String err) {
        CrashLogger.recordError(ctx, url, 0, null, err);
    }

    /**
     * Writes six device and app keys into the map; because HashMap.put replaces values, any of
     * these keys already present in params are overwritten with the values read here.
     */
    private static void addCommonParams(Context ctx, HashMap params) {
        params.put("langCode", DeviceInfo.getLanguage());
        params.put("deviceId", DeviceInfo.getAndroidId(ctx));
        params.put("deviceOsVersion", DeviceInfo.getSdkVersion());
        params.put("deviceType", DeviceInfo.getModel());
        params.put("deviceVendor", DeviceInfo.getManufacturer());
        params.put("appVersion", DeviceInfo.getAppVersion());
    }

    /**
     * Marks a payment as finished by sending the transaction string; the token is sent as a Bearer
     * authorization value and the result goes through the status check.
     */
    Single endTransaction(final Context ctx, final String token, final int id, final String trans) {
        return Single.fromCallable(() -> {
            HashMap<String, String> params = new HashMap<>();
            params.put("transaction", trans);
            Response x;
            try {
                // execute() runs on whichever thread subscribes; both IOException and
                // RuntimeException are rethrown as a plain Exception with only the message, so
                // subscribers cannot tell a timeout from other failures by type.
                x = api.endTransaction("payment/endTransaction", "Bearer " + token, id, params).execute();
            } catch (IOException | RuntimeException e) {
                logError(ctx, "payment/endTransaction", e.getMessage());
                throw new Exception(e.getMessage());
            }

            // A null body or a status of ERROR makes the Single fail; otherwise the body is cast
            // to the transaction result model.
            checkStatus(ctx, "payment/endTransaction", x);
            return (EndTransactionResponseModel) x.body();
        });
    }

    /**
     * Fetches the pass for the numeric id, which is sent as the text "kr" parameter, e.g. 57
     * becomes "57".
     */
    Single getEpass(final Context ctx, final int id, final String token) {
        return Single.fromCallable(() -> {
            HashMap<String, String> params = new HashMap<>();
            params.put("kr", Integer.toString(id));
            params.put("appType", "sportapp");
            Response x;
            try {
                x = api.getEpass("auth/epass/v2", "Bearer " + token, params).execute();
            } catch (IOException | RuntimeException e) {
                logError(ctx, "auth/epass/v2", e.getMessage());
                throw new Exception(e.getMessage());
            }
            checkStatus(ctx, "auth/epass/v2", x);
            return (EpassResponseModel) x.body();
        });
    }

    /**
     * Needs no token or parameters; the body is accepted as long as it parsed to something
     * non-null.
     */
    Single getConfiguration(final Context ctx) {
        return Single.fromCallable(() -> {
            Response x;
            try {
                x = api.getConfiguration("configuration").execute();
            } catch (IOException | RuntimeException e) {
                logError(ctx, "configuration", e.getMessage());
                throw new Exception(e.getMessage());
            }

            // checkResponse never looks at a status field, so the parsed configuration is returned
            // whenever x.body() is non-null.
            checkResponse(ctx, "configuration", x);
            return (ConfigurationModel) x.body();
        });
    }

    /**
     * Same shape as getConfiguration: an unauthenticated GET whose non-null body is returned as
     * the open-times model.
     */
    Single getContactOpenTimes(final Context ctx) {
        return Single.fromCallable(() -> {
            Response x;
            try {
                x = api.getContactOpenTimes("settings/contactOpenTimes").execute();
            } catch (IOException | RuntimeException e) {
                logError(ctx, "settings/contactOpenTimes", e.getMessage());
                throw new Exception(e.getMessage());
            }

            checkResponse(ctx, "settings/contactOpenTimes", x);
            return (ContactOpenTimesModel) x.body();
        });
    }

    /**
     * The id is passed twice, once as its own argument and once as the "kr" text in the parameter
     * map.
     */
    Single getInvState(final Context ctx, final String token, final int id) {
        return Single.fromCallable(() -> {
            HashMap<String, String> params = new HashMap<>();
            params.put("kr", Integer.toString(id));
            Response x;
            try {
                x = api.getInvoiceState("payment/getInvState", "Bearer " + token, id, params).execute();
            } catch (IOException | RuntimeException e) {
                logError(ctx, "payment/getInvState", e.getMessage());
                throw new Exception(e.getMessage());
            }

            checkStatus(ctx, "payment/getInvState", x);
            return (InvStateResponseModel) x.body();
        });
    }

    /**
     * Paged news listing; page and rows go to the call unchanged, and the raw list body is
     * returned without any check on its elements.
     */
    Single getNews(final Context ctx, final int page, final int rows) {
        return Single.fromCallable(() -> {
            Response x;
            try {
                x = api.getNews("news", page, rows).execute();
            } catch (IOException | RuntimeException e) {
                logError(ctx, "news", e.getMessage());
                throw new Exception(e.getMessage());
            }

            checkResponse(ctx, "news", x);
            return (List) x.body();
        });
    }

    /**
     * The id is part of the path, e.g. 42 requests "news/42", and the same path is used as the
     * logging context on failure.
     */
    Single getNewsDetails(final Context ctx, final int id) {
        return Single.fromCallable(() -> {
            Response x;
            try {
                x = api.getNewsDetails("news/" + id).execute();
            } catch (IOException | RuntimeException e) {
                logError(ctx, "news/" + id, e.getMessage());
                throw new Exception(e.getMessage());
            }

            checkResponse(ctx, "news/" + id, x);
            return (NewsDetailsModel) x.body();
        });
    }

    /**
     * The Android id of this device is sent with the paging values and the isTest flag.
     */
    Single getNotifications(final Context ctx, final int from, final int size,
                               final boolean isTest) {
        return Single.fromCallable(() -> {
            Response x;
            try {
                x = api.getNotifications("notifications", from, size, isTest,
                        DeviceInfo.getAndroidId(ctx)).execute();
            } catch (IOException | RuntimeException e) {
                logError(ctx, "notifications", e.getMessage());
                throw new Exception(e.getMessage());
            }

            checkResponse(ctx, "notifications", x);
            // Only the item list of the envelope reaches the subscriber; checkResponse has already
            // ensured the envelope itself is non-null.
            return ((NotificationResponse) x.body()).getItems();
        });
    }

    /**
     * Calls the "discount" path through the offers call and returns the parsed list body as is.
     */
    Single getDiscounts(final Context ctx) {
        return Single.fromCallable(() -> {
            Response x;
            try {
                x = api.getOffers("discount").execute();
            } catch (IOException | RuntimeException e) {
                logError(ctx, "discount", e.getMessage());
                throw new Exception(e.getMessage());
            }

            checkResponse(ctx, "discount", x);
            return (List) x.body();
        });
    }

    /**
     * The map holds mixed types: "kr" is the id as text, while "year" is stored as an Integer.
     */
    Single getPaymentAmounts(final Context ctx, final String token, final int id, final int year) {
        return Single.fromCallable(() -> {
            HashMap<String, Object> params = new HashMap<>();
            params.put("kr", Integer.toString(id));
            params.put("year", year);
            Response x;
            try {
                x = api.getPaymentAmounts("payment/getAmounts", "Bearer " + token,
                        id, params).execute();
            } catch (IOException | RuntimeException e) {
                logError(ctx, "payment/getAmounts", e.getMessage());
                throw new Exception(e.getMessage());
            }

            // Status-checked, so a body reporting ERROR fails with MessageException instead of
            // returning amounts.
            checkStatus(ctx, "payment/getAmounts", x);
            return (PaymentGetAmountsResponseModel) x.body();
        });
    }

    /**
     * The device language is sent with the request so the details can come back in that language.
     */
    Single getLocationDetails(final Context ctx, final int id) {
        return Single.fromCallable(() -> {
            Response x;
            try {
                x = api.getPlaceDetails("location/" + id,
                        DeviceInfo.getLanguage()).execute();
            } catch (IOException | RuntimeException e) {
                logError(ctx, "location/" + id, e.getMessage());
                throw new Exception(e.getMessage());
            }
            checkResponse(ctx, "location/" + id, x);
            return (PlaceDetailsModel) x.body();
        });
    }

    /**
     * Full location list with no parameters; an empty list is returned as an empty list, only a
     * null body fails.
     */
    Single getLocations(final Context ctx) {
        return Single.fromCallable(() -> {
            Response x;
            try {
                x = api.getPlaces("location").execute();
            } catch (IOException | RuntimeException e) {
                logError(ctx, "location", e.getMessage());
                throw new Exception(e.getMessage());
            }

            checkResponse(ctx, "location", x);
            return (List) x.body();
        });
    }

    /**
     * Requires both the id and a Bearer token in addition to the card number that forms the last
     * path segment.
     */
    Single getSpecialLocations(final Context ctx, final int id, final String token,
                                  final String cardNumber) {
        return Single.fromCallable(() -> {
            Response x;
            try {
                // The card number is appended to the path as given, so "1234" requests
                // "location/special/1234".
                x = api.fetchPlaces("location/special/" + cardNumber, id, "Bearer " + token).execute();
            } catch (IOException | RuntimeException e) {
                // The failure is logged under the fixed context "location/special", so the card
                // number is not recorded even though the request path includes it.
                logError(ctx, "location/special", e.getMessage());
                throw new Exception(e.getMessage());
            }

            // The check uses the same fixed context, so a failed response is also recorded without
            // the card number.
            checkResponse(ctx, "location/special", x);
            return (List) x.body();
        });
    }

    /**
     * Sends the login name and password in a map together with the app type; no token is needed
     * for this call.
     */
    Single login(final Context ctx, final String uname, final String pass) {
        return Single.fromCallable(() -> {
            Response x;
            HashMap<String, String> params = new HashMap<>();
            params.put("login", uname);
            params.put("password", pass);
            params.put("appType", "sportapp");

            try {
                x = api.login("auth/login/v2", params).execute();
            } catch (IOException | RuntimeException e) {
                logError(ctx, "auth/login/v2", e.getMessage());
                throw new Exception(e.getMessage());
            }

            // This check runs before checkStatus, so any x.code() other than 200 fails here with
            // x.message() as the message. checkStatus therefore only sees responses where x.code() is 200.
            if (x.code() != 200) {
                // The error body is read at most once here and replaced by an empty string when
                // absent, then only x.message() is thrown.
                CrashLogger.logNetworkError(ctx, "auth/login/v2", x.code(), x.errorBody() == null ? "" : x.errorBody().string());
                throw new Exception(x.message());
            }

            checkStatus(ctx, "auth/login/v2", x);
            return (LoginResponseModel) x.body();
        });
    }

    /**
     * Both old and new passwords travel in the map; the outcome is decided by checkStatus, so an
     * ERROR status fails even on HTTP 200.
     */
    Single changePassword(final Context ctx, final String token, final String oldPass,
                             final String newPass) {
        return Single.fromCallable(() -> {
            HashMap<String, String> params = new HashMap<>();
            params.put("oldPassword", oldPass);
            params.put("newPassword", newPass);
            params.put("appType", "sportapp");

            Response x;
            try {
                x = api.changePassword("auth/password/v2", "Bearer " + token, params).execute();
            } catch (IOException | RuntimeException e) {
                logError(ctx, "auth/password/v2", e.getMessage());
                throw new Exception(e.getMessage());
            }

            checkStatus(ctx, "auth/password/v2", x);
            return (ChangePasswordResponseModel) x.body();
        });
    }

    /**
     * The language is read once into lang so the same value goes to both the lang argument and the
     * map.
     */
    Single getPin(final Context ctx, final int id, final String token) {
        return Single.fromCallable(() -> {
            final String lang = DeviceInfo.getLanguage();
            HashMap<String, String> params = new HashMap<>();
            params.put("kr", Integer.toString(id));
            params.put("deviceId", DeviceInfo.getAndroidId(ctx));
            params.put("langCode", lang);
            params.put("appVersion", DeviceInfo.getAppVersion());
            params.put("deviceOsVersion", DeviceInfo.getSdkVersion());
            params.put("appType", "sportapp");
            // Runs after the explicit puts, so langCode, deviceId, appVersion and deviceOsVersion
            // are overwritten with freshly read values and deviceType and deviceVendor are added;
            // kr and appType stay as set above.
            addCommonParams(ctx, params);
            Response x;
            try {
                x = api.requestPin("ebl/pin", id, "Bearer " + token, lang, params).execute();
            } catch (IOException | RuntimeException e) {
                logError(ctx, "ebl/pin", e.getMessage());
                throw new Exception(e.getMessage());
            }

            checkResponse(ctx, "ebl/pin", x);
            return (PinResponseModel) x.body();
        });
    }

    /**
     * Unlike the map-based calls, the rating is sent as a request object built from the place id,
     * the rating value and the device language.
     */
    Single rate(final Context ctx, final int id, final int rating) {
        return Single.fromCallable(() -> {
            final String lang = DeviceInfo.getLanguage();
            RatingRequestModel params = new RatingRequestModel.Builder()
                    .withPlaceId(id)
                    .withRating(rating)
                    .withLangCode(lang)
                    .build();

            Response x;
            try {
                x = api.submitRating("rate", params).execute();
            } catch (IOException | RuntimeException e) {
                logError(ctx, "rate", e.getMessage());
                throw new Exception(e.getMessage());
            }

            // Only a non-null body is required; no status field is inspected, so the rating result
            // model is returned as parsed.
            checkResponse(ctx, "rate", x);
            return (RatingResponseModel) x.body();
        });
    }

    /**
     * Posts the scanned barcode with the service and club ids for the given id, authenticated with
     * the Bearer token.
     */
    Single validateQrLogin(final Context ctx, final String token, final int id,
                              final String serviceId, final String clubId, final String barcode) {
        // This log call runs when the method is called, before and even without any subscription,
        // and writes the raw barcode under the SELFCHECKIN tag.
        Log.d("SELFCHECKIN", barcode);
        return Single.fromCallable(() -> {
            HashMap<String, String> szolg = new HashMap<>();
            HashMap<String, String> personal = new HashMap<>();
            szolg.put(
                    "clubid",
                    clubId
            );
            szolg.put(
                    "szolgid",
                    serviceId
            );
            personal.put(
                    "aycmid",
                    barcode
            );
            // The body nests two maps. "personal" holds the barcode under "aycmid", and "szolg"
            // holds clubId under "clubid" and serviceId under "szolgid".
            HashMap<String, Object> params = new HashMap<>();
            params.put("personal", personal);
            params.put("szolg", szolg);

            Response x;
            try {
                x = api.postFormData("ebl/validateQrLogin", id,
                        "Bearer " + token, params).execute();
            } catch (IOException | RuntimeException e) {
                logError(ctx, "ebl/validateQrLogin", e.getMessage());
                throw new Exception(e.getMessage());
            }

            checkResponse(ctx, "ebl/validateQrLogin", x);
            return (SuccessResultModel) x.body();
        });
    }

    /**
     * Reports a notification event for this device; no token is sent, and device identity travels
     * inside the nested "userInfo" map.
     */
    Single pushNotificationEvent(final Context ctx, final String notificationId, final String event) {
        return Single.fromCallable(() -> {
            HashMap<String, Object> params = new HashMap<>();
            params.put("event", event);
            params.put("notificationId", notificationId);
            // The site value is fixed, so every reported event carries the same site regardless of
            // the notificationId.
            params.put("site", "SPORTAPP");

            HashMap<String, String> userInfo = new HashMap<>();
            userInfo.put("deviceId", DeviceInfo.getAndroidId(ctx));
            params.put("userInfo", userInfo);

            Response x;
            try {
                x = api.postForm("notifications/pushEvent", params).execute();
            } catch (IOException | RuntimeException e) {
                logError(ctx, "notifications/pushEvent", e.getMessage());
                throw new Exception(e.getMessage());
            }

            checkResponse(ctx, "notifications/pushEvent", x);
            return (ResponseModel) x.body();
        });
    }

    /**
     * Starts a payment for the id with the amount, method, language, label and the return URL
     * taken from ApiCalls; payer fields are added only for method "A".
     */
    Single startTransaction(final Context ctx, final String token, final int id,
                               final int price, final String method, final String label,
                               final PayerDataModel payer) {
        return Single.fromCallable(() -> {
            HashMap<String, Object> params = new HashMap<>();
            params.put("kr", Integer.toString(id));
            params.put("amount", price);
            params.put("method", method);
            params.put("lang", DeviceInfo.getLanguage());
            params.put("label", label);
            params.put("url", ApiCalls.getPaymentReturnUrl());

            // Only method "A" adds the payer block; for any other method the payer argument is
            // ignored entirely.
            if (method.equals("A")) {
                // fSajat is true when no payer is given, e.g. payer null gives true and a
                // PayerDataModel gives false.
                params.put("fSajat", payer == null ? true : false);
                // With a payer, its name goes to "fPart" and eight address parts go into the
                // nested "fCim" map, each under its own short key.
                if (payer != null) {
                    params.put("fPart", payer.getName());
                    HashMap<String, String> addressMap = new HashMap<>();
                    addressMap.put("irszam", payer.getAddress().getZipCode());
                    addressMap.put("varos", payer.getAddress().getSettlement());
                    addressMap.put("utca", payer.getAddress().getStreet());
                    addressMap.put("kterj", payer.getAddress().getStreetType());
                    addressMap.put("hsz", payer.getAddress().getHouseNumber());
                    addressMap.put("lh", payer.getAddress().getBlock());
                    addressMap.put("em", payer.getAddress().getFloor());
                    addressMap.put("aj", payer.getAddress().getDoor());
                    params.put("fCim", addressMap);
                }
            }
            Response x;
            try {
                x = api.startTransaction("payment/startTransaction", "Bearer " + token,
                        id, params).execute();
            } catch (IOException | RuntimeException e) {
                logError(ctx, "payment/startTransaction", e.getMessage());
                throw new Exception(e.getMessage());
            }

            // Status-checked like the other payment calls, so an ERROR status surfaces as
            // MessageException rather than a transaction model.
            checkStatus(ctx, "payment/startTransaction", x);
            return (StartTransactionResponseModel) x.body();
        });
    }

    /**
     * Loads the user data for the id; the parameter map is sent alongside the id and token.
     */
    Single getEblData(final Context ctx, final int id, final String token) {
        return Single.fromCallable(() -> {
            HashMap<String, String> params = new HashMap<>();
            params.put("kr", Integer.toString(id));
            params.put("langCode", DeviceInfo.getLanguage());
            params.put("appVersion", DeviceInfo.getAppVersion());
            params.put("deviceOsVersion", DeviceInfo.getSdkVersion());
            params.put("appType", "sportapp");
            // As in getPin, these later puts replace langCode, appVersion and deviceOsVersion set
            // just above and add the device fields.
            addCommonParams(ctx, params);
            Response x;
            try {
                x = api.getUserData("ebl/data", params, id,
                        "Bearer " + token).execute();
            } catch (IOException | RuntimeException e) {
                logError(ctx, "ebl/data", e.getMessage());
                throw new Exception(e.getMessage());
            }

            checkResponse(ctx, "ebl/data", x);
            return (UserDataResponseModel) x.body();
        });
    }

    /**
     * Sends kr, appType and the common device fields; only a non-null body is required before the
     * status model is returned.
     */
    Single activateEbl(final Context ctx, final int id, final String token) {
        return Single.fromCallable(() -> {
            HashMap<String, String> params = new HashMap<>();
            params.put("kr", Integer.toString(id));
            params.put("appType", "sportapp");
            addCommonParams(ctx, params);
            Response x;
            try {
                x = api.getEpassActivate("ebl/activate", id,
                        "Bearer " + token, params).execute();
            } catch (IOException | RuntimeException e) {
                logError(ctx, "ebl/activate", e.getMessage());
                throw new Exception(e.getMessage());
            }

            checkResponse(ctx, "ebl/activate", x);
            return (StatusResponseModel) x.body();
        });
    }

    /**
     * Builds the same parameters as activateEbl and differs only in the path and the ApiService
     * call used, returning the same status model type.
     */
    Single confirmEbl(final Context ctx, final int id, final String token) {
        return Single.fromCallable(() -> {
            HashMap<String, String> params = new HashMap<>();
            params.put("kr", Integer.toString(id));
            params.put("appType", "sportapp");
            addCommonParams(ctx, params);
            Response x;
            try {
                x = api.resubmitStatus("ebl/confirm", id,
                        "Bearer " + token, params).execute();
            } catch (IOException | RuntimeException e) {
                logError(ctx, "ebl/confirm", e.getMessage());
                throw new Exception(e.getMessage());
            }

            checkResponse(ctx, "ebl/confirm", x);
            return (StatusResponseModel) x.body();
        });
    }
}
