/*
 * Uploads an image file to the face-swap endpoint and turns the reply into a follow-up download.
 * doInBackground takes an image path and an endpoint, posts the file as a multipart form with the
 * FCM and App Check tokens as headers, and returns the reply's request_id as a plain number
 * string, or null on any failure. onPostExecute stores that id and, after CloudDatabase's delay,
 * starts ApiSecondRequestTask if CommonMethods still marks the swap pending; a null id instead
 * clears the shared CommonMethods flags and shows the result_id_null dialog. showWaitingDialog is
 * the fallback this task and its helper tasks call when no result is available.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.CloudDatabase;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.CommonMethods;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.Home;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.R;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.SplashActivity;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.NativeAdHelpers;

public class ApiHandler$ApiRequestTask  extends AsyncTask {
    /**
     * Expected to be an Activity: it is cast to Activity for runOnUiThread and isFinishing, and
     * dialogs are built only when it is a ProcessingActivity.
     */
    public Context context;
    /**
     * Set in onPostExecute before the delayed runnable is posted, so the runnable sees the id when
     * it fires.
     */
    public String requestId;
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread whatever thread
     * built this task.
     */
    public Handler handler;
    /**
     * Holds the dialog shown when no request id came back; its click handler reads this field, not
     * a local copy.
     */
    public Dialog resultDialog;
    /**
     * Latest waiting dialog; each showWaitingDialog call replaces it, so both card handlers act on
     * the newest one.
     */
    public Dialog loadingDialog;
    final public ApiHandler apiHandler;
    /**
     * Starts at 1 and is read by ApiSecondRequestTask; nothing shown here changes it.
     */
    public int attemptCount = 1;


    public ApiHandler$ApiRequestTask(ApiHandler apiHandlerOld, Context context, boolean value) {
        this.apiHandler = apiHandlerOld;
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
    }
    // Show a dialog indicating that the app is waiting for a response
    public void showWaitingDialog(){
        Context context = this.context;
        // Any other context, or null, makes the call do nothing, so callers need not check the
        // activity type.
        if (context != null && context instanceof ProcessingActivity){
            boolean finishing =((Activity)context).isFinishing();
            // A dialog shown on a finishing activity's window can fail with a bad-token error, so
            // the call stops there.
            if (!finishing) {
                Bundle bundle = NativeAdHelpers.createBundle("content_type", "Waiting_for_response");
                FirebaseAnalytics firebaseAnalytics = SplashActivity.mFirebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("Waiting_for_response", bundle);
                }

                // Each call builds a new dialog and overwrites loadingDialog; an earlier one still
                // on screen is not dismissed here.
                Dialog dialog = new Dialog(this.context);
                loadingDialog = dialog;
                // It must be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadingDialog.setContentView(R.layout.dialog_waiting_for_response_old);
                // Layout is set on the window after setContentView: full width, height fitting the
                // content.
                loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                NativeAdHelpers.setWindowBackgroundColor(Color.TRANSPARENT, loadingDialog.getWindow());
                loadingDialog.getWindow().setGravity(Gravity.CENTER);
                // Back presses and outside taps cannot close it; the two cards below are the ways
                // shown here to dismiss it.
                loadingDialog.setCancelable(false);
                loadingDialog.show();
                CardView cardCircular = loadingDialog.findViewById(R.id.layoutCircular);
                CardView cardGotoStudio = loadingDialog.findViewById(R.id.cardGoToStudioWaiting);
                // Go-to-studio dismisses the dialog, clears showProcessing and opens Home with
                // fromSave set to the string true; FLAG_ACTIVITY_CLEAR_TOP drops activities above
                // an existing Home. The upload and any posted runnable are not cancelled.
                cardGotoStudio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                        loadingDialog.dismiss();
                        CommonMethods.INSTANCE.showProcessing = false;
                        Context context = ApiHandler$ApiRequestTask.this.context;
                        if (context != null && context instanceof ProcessingActivity) {
                            Intent intent = new Intent(context, Home.class);
                            intent.putExtra("fromSave", "true");
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                        }
                    }
                });
                // The circular card only hides the dialog; it changes no CommonMethods flag and
                // leaves any posted delayed runnable in place.
                cardCircular.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                        loadingDialog.dismiss();
                    }
                });
            }
        }
    }



    /**
     * Expects objects to be a String array of at least two entries, image path then endpoint; a
     * shorter array throws outside the try block and fails the task.
     */
    @Override
    public Object doInBackground(Object[] objects) {
        // params: image path and endpoint
        String[] data = (String[]) objects;
        // Base URLs without http in them skip all work and fall through to return null; since
        // https contains http, the second test alone decides.
        if (apiHandler.baseUrl != null && (apiHandler.baseUrl.contains("https") || apiHandler.baseUrl.contains("http"))){
            String imagePath = data[0];
            String endPoint = data[1];
            File imageFile = new File(imagePath);
            // Connect and read each allow one minute; expiry throws an IOException that is caught
            // below.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .build();
            String fcm = "";
            String appCheck = "";
            // Missing CommonMethods or null tokens become empty strings, because OkHttp's
            // addHeader rejects a null value and the headers below are always added.
            if(CommonMethods.INSTANCE != null){
                fcm = CommonMethods.INSTANCE.fcmToken;
                if (fcm == null) {
                    fcm = "";
                }
                appCheck = CommonMethods.INSTANCE.appCheckToken;
                if (appCheck == null) {
                    appCheck = "";
                }
            }
            CloudDatabase cloudDatabase = CloudDatabase.INSTANCE;
            // Without CloudDatabase the upload is skipped; null then drives onPostExecute's
            // failure path.
            if (cloudDatabase == null) {
                return null;
            }
            try {
                // send request only with both tokens if app check is required
                if(cloudDatabase.requireAppCheck){
                    // With App Check required, an empty FCM or App Check token stops here before
                    // any network use.
                    if ( fcm.equals("")  || appCheck.equals("")) {  //if fcm or app check token is empty return
                        return null;
                    }

                    // A null endpoint returns null; otherwise the endpoint name is logged as the
                    // selected-image event.
                    if(endPoint != null){
                        Bundle bundle = NativeAdHelpers.createBundle("content_type", endPoint);
                        FirebaseAnalytics mFirebaseAnalytics = SplashActivity.mFirebaseAnalytics;
                        if(mFirebaseAnalytics != null){
                            mFirebaseAnalytics.logEvent("FaceSwapSelectedImage", bundle);
                        }
                    }else  return null;

                    // The file goes up as form part sourceImage, named after the file and labelled
                    // image/jpeg whatever its real format.
                    RequestBody requestBody = (new MultipartBody.Builder()).setType(MultipartBody.FORM)
                            .addFormDataPart("sourceImage", imageFile.getName(),
                                    RequestBody.create(MediaType.parse("image/jpeg"), imageFile)).build();
                    // Assign request and add header using okHttp library
                    Request request = (new Request.Builder())
                            .url(apiHandler.baseUrl + endPoint + "?app_name=NaturePhotoFramesandEditor")
                            .post(requestBody)
                            .addHeader("accept", "application/json")
                            .addHeader("fcmtoken", fcm)
                            .addHeader("X-Firebase-AppCheck", appCheck)
                            .build();
                    String requestLog = "doInBackground: " + request;
                    Call call = okHttpClient.newCall(request);
                    // execute the api request call
                    Response response = call.execute();
                    // The request-sent event is logged once a response arrives, whether or not it
                    // succeeded.
                    Bundle requestSentBundle = new Bundle();
                    requestSentBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Request_sent");
                    if (SplashActivity.mFirebaseAnalytics != null)
                        SplashActivity.mFirebaseAnalytics.logEvent("FaceSwapRequestSent", requestSentBundle);
                    // verify if response is success assign to var's and return
                    // if failure return null (null will pass to onPostExecute method & f/c onPostExecute method
                    // will receive null as a result & will execute other conditions)

                    if (response.isSuccessful()) {
                        // string() reads the whole body and closes it, so the success path needs
                        // no separate close.
                        String jsonResponse = (response.body() != null) ? response.body().string() : null;
                        if (jsonResponse != null) {
                            JSONObject jsonObject = new JSONObject(jsonResponse);
                            if (jsonObject != null) {
                                // Get the request ID as a double
                                double result = jsonObject.getDouble("request_id");

                                // Format the double without exponent or trailing zeros
                                DecimalFormat decimalFormat = new DecimalFormat("0.###############", DecimalFormatSymbols.getInstance(Locale.US));
                                // Example: request_id 1234567890123 becomes the double
                                // 1.234567890123E12 and is returned as the text 1234567890123;
                                // Locale.US fixes the decimal separator as a dot if a fraction
                                // appears.
                                return decimalFormat.format(result);
                            }
                        }
                    } else {
                        // return null if request was not success
                        response.close();
                        return null;
                    }
                } else{     // if app check is false
                    // Same upload as the App Check branch, except empty tokens are allowed and
                    // still sent as empty headers.
                    if(endPoint != null){
                        Bundle bundle = NativeAdHelpers.createBundle("content_type", endPoint);
                        FirebaseAnalytics mFirebaseAnalytics = SplashActivity.mFirebaseAnalytics;
                        if(mFirebaseAnalytics != null){
                            mFirebaseAnalytics.logEvent("FaceSwapSelectedImage", bundle);
                        }
                    }else  return null;

                    RequestBody requestBody = (new MultipartBody.Builder()).setType(MultipartBody.FORM)
                            .addFormDataPart("sourceImage", imageFile.getName(),
                                    RequestBody.create(MediaType.parse("image/jpeg"), imageFile)).build();

                    Request request = (new Request.Builder())
                            .url(apiHandler.baseUrl + endPoint + "?app_name=NaturePhotoFramesandEditor")
                            .post(requestBody)
                            .addHeader("accept", "application/json")
                            .addHeader("fcmtoken", fcm)
                            .addHeader("X-Firebase-AppCheck", appCheck)
                            .build();
                    String requestLog = "doInBackground: " + request;
                    Call call = okHttpClient.newCall(request);
                    Response response = call.execute();
                    Bundle requestSentBundle = new Bundle();
                    requestSentBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Request_sent");
                    if (SplashActivity.mFirebaseAnalytics != null)
                        SplashActivity.mFirebaseAnalytics.logEvent("FaceSwapRequestSent", requestSentBundle);
                    // verify if response is success assign to var's and return
                    // if failure return null (null will pass to onPostExecute method & f/c onPostExecute method
                    // will receive null as a result & will execute other conditions)
                    if (response.isSuccessful()) {
                        String jsonResponse = (response.body() != null) ? response.body().string() : null;
                        if (jsonResponse != null) {
                            JSONObject jsonObject = new JSONObject(jsonResponse);
                            if (jsonObject != null) {
                                // Get the request ID as a double
                                double result = jsonObject.getDouble("request_id");

                                // Format the double without exponent or trailing zeros
                                DecimalFormat decimalFormat = new DecimalFormat("0.###############", DecimalFormatSymbols.getInstance(Locale.US));
                                return decimalFormat.format(result);
                            }
                        }
                    } else {
                        response.close();
                        return null;
                    }
                }
            } catch (JSONException e) {
                // JSON, network and any other exception are each printed and swallowed; control
                // then reaches the final return null.
                e.printStackTrace();
                String str = e.getMessage();
            } catch(IOException e) {
                e.printStackTrace();
                String str = e.getMessage();
            } catch (Exception e){
                e.printStackTrace();
                String str = e.getMessage();
            }
        }
        // Also reached when a successful reply has no body, so a missing id and a failed request
        // look the same to onPostExecute.
        return null;
    }


    /**
     * Runs on the UI thread with doInBackground's result: a request id string or null.
     */
    @Override
    public void onPostExecute(Object requestId) {
        // Captured for the inner runnables, which outlive this call and read requestId and context
        // from it.
        final ApiHandler$ApiRequestTask apiHandlerRequestTask = this;
        //    Handler var is defined at the top of this class
        //    runnable starts the second api request, or shows the waiting dialog if there is no request id
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Acts only if the request is still pending when the delay ends (a push for it
                // clears faceSwapPending first), and clears both flags so it acts once.
                if (CommonMethods.INSTANCE != null && CommonMethods.INSTANCE.faceSwapPending) {
                    CommonMethods.INSTANCE.sendingRequest = false;
                    CommonMethods.INSTANCE.faceSwapPending = false;
                    // perform 2nd api request if id is not null
                    if (apiHandlerRequestTask.requestId != null)
                        new ApiHandler$ApiRequestTask$ApiSecondRequestTask(apiHandlerRequestTask, apiHandlerRequestTask.requestId).execute(new String[0]);
                    else if (apiHandlerRequestTask.context != null)
                        ((Activity) apiHandlerRequestTask.context).runOnUiThread(apiHandlerRequestTask::showWaitingDialog);
                }
            }
        };
        // assign the request id to requestId global var
        if (requestId != null) {
            // doInBackground returns only a String or null, so this cast always holds.
            apiHandlerRequestTask.requestId = (String) requestId;
            // Example: a delay of 8 posts the runnable 8000 ms out; -1 posts nothing, so neither
            // the follow-up download nor the waiting dialog is started from here and the
            // CommonMethods flags stay as they were.
            long delaySeconds = CloudDatabase.INSTANCE.delaySeconds;
            // if delaySeconds are not -1 then post the Runnable task to be executed after a delay
            if (delaySeconds != -1L) {
                handler.postDelayed(runnable, delaySeconds * 1000L);
            }
        } else {
            // If CommonMethods is absent, a missing id leaves no trace: no flags change and no
            // dialog appears.
            if (CommonMethods.INSTANCE != null) {
                // A missing id clears every request flag, including showProcessing and
                // resultPending, so nothing waiting on this request acts later.
                CommonMethods.INSTANCE.sendingRequest = false;
                CommonMethods.INSTANCE.faceSwapPending = false;
                CommonMethods.INSTANCE.showProcessing = false;
                CommonMethods.INSTANCE.resultPending = false;
                if (apiHandlerRequestTask.context != null) {
                    // Do the following if the request id is null
                    ((Activity) apiHandlerRequestTask.context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Context context = apiHandlerRequestTask.context;
                            // Re-checked on the UI thread, since the activity may have started
                            // finishing after the post.
                            if (context != null && context instanceof ProcessingActivity && !((Activity) context).isFinishing()) {
                                Bundle bundle1 = NativeAdHelpers.createBundle("content_type", "result_id_null");
                                FirebaseAnalytics firebaseAnalytics = SplashActivity.mFirebaseAnalytics;
                                if (firebaseAnalytics != null) {
                                    firebaseAnalytics.logEvent("result_id_null", bundle1);
                                }
                                // A fresh dialog per failure replaces the field; the click handler
                                // reads the field when tapped.
                                apiHandlerRequestTask.resultDialog = new Dialog(context);
                                apiHandlerRequestTask.resultDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                apiHandlerRequestTask.resultDialog.setContentView(R.layout.result_id_null);
                                apiHandlerRequestTask.resultDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                NativeAdHelpers.setWindowBackgroundColor(Color.TRANSPARENT, apiHandlerRequestTask.resultDialog.getWindow());
                                apiHandlerRequestTask.resultDialog.getWindow().setGravity(Gravity.CENTER);
                                apiHandlerRequestTask.resultDialog.setCancelable(false);
                                Dialog dialog = apiHandlerRequestTask.resultDialog;
                                if (dialog != null && !dialog.isShowing()) {
                                    apiHandlerRequestTask.resultDialog.show();
                                }
                                TextView textGoToStudio = apiHandlerRequestTask.resultDialog.findViewById(2131362022);
                                // Tapping this text returns to Home the same way the waiting
                                // dialog's go-to-studio card does.
                                textGoToStudio.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (apiHandlerRequestTask.resultDialog.isShowing()) {
                                            apiHandlerRequestTask.resultDialog.dismiss();
                                        }
                                        apiHandlerRequestTask.resultDialog.dismiss();
                                        CommonMethods.INSTANCE.showProcessing = false;
                                        // context here is the local read on the UI thread above,
                                        // already checked to be a ProcessingActivity, so this test
                                        // always passes.
                                        if (context != null && context instanceof ProcessingActivity) {
                                            Intent it = new Intent(context, Home.class);
                                            it.putExtra("fromSave", "true");
                                            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            context.startActivity(it);
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            }
        }
    }
}
