/*
 * Full-screen launch screen that decides where the app goes next. It first reads the update
 * settings stored in the session from an earlier run; if a forced local update applies and another
 * package is installed, it hands off through launchExternalApp and closes. Otherwise it checks the
 * network, showing a retry or exit dialog, or fetches one config document from Firestore. That
 * document is stored in the session as JSON and then leads to a block toast, a construction
 * dialog, or MainActivity.
 */
package com.app.hdtodaymovies.studio;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.hdtoday.tv.R;

import utils.UrlOpener;
import app.strings.EncodedStrings;
import utils.ActivityNavigator;

import com.app.hdtodaymovies.studio.models.AdsModel;
import com.app.hdtodaymovies.studio.models.Construction;
import com.app.hdtodaymovies.studio.models.UpdateModel;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SplashActivity extends BaseActivity {
    private static final String TAG = EncodedStrings.decrypt(-9622482387714L);
    int attempts = 0;

    /**
     * The construction flag is checked first. When it is off, only a version of 2 or less opens
     * MainActivity; a model with version 3 takes neither branch, and the splash stays on screen.
     */
    private void handleAdsModel(AdsModel model) {
        if (model.construction != null && model.construction.isConstruction) {
            showConstructionDialog(model.construction);
        } else if (model.getVersion() <= 2) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    private void prepareLaunch() {
    }

    private void fetchData() {
        getDataFromFB();
    }

    /**
     * Shown when there is no network. It is non-cancelable, so the user must pick: the positive
     * button opens the store page and closes, the negative one just closes.
     */
    private void showRetryDialog() {
        new AlertDialog.Builder(this)
                .setTitle(EncodedStrings.decrypt(-7157171159810L))
                .setMessage(EncodedStrings.decrypt(-7187235930882L))
                .setPositiveButton(EncodedStrings.decrypt(-7586667889410L), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        UrlOpener.openPlayStore(SplashActivity.this);
                        finish();
                    }
                })
                .setNegativeButton(EncodedStrings.decrypt(-7625322595074L), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        finish();

                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * The message and link come from the fetched model. The positive button opens construction.url
     * without finishing; AlertDialog closes itself on a button tap, which leaves the splash open
     * behind it.
     */
    private void showConstructionDialog(Construction construction) {
        new AlertDialog.Builder(this)
                .setTitle(EncodedStrings.decrypt(-7646797431554L))
                .setCancelable(false)
                .setIcon(android.R.drawable.stat_sys_warning)
                .setMessage(construction.msg)
                .setPositiveButton(EncodedStrings.decrypt(-7676862202626L), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        UrlOpener.openUrl(construction.url, SplashActivity.this);
                    }
                })
                .setNegativeButton(EncodedStrings.decrypt(-7715516908290L), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * Shown when UrlOpener reports the network as blocked. Its only button closes the splash.
     */
    private void showExitDialog() {
        new AlertDialog.Builder(this)
                .setTitle(EncodedStrings.decrypt(-6826458678018L))
                .setMessage(EncodedStrings.decrypt(-6856523449090L))
                .setNegativeButton(EncodedStrings.decrypt(-7135696323330L), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        finish();

                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Source.SERVER skips the local cache, so the query fails when the server can't be reached. A
     * failed or empty result leaves the splash showing with nothing else done.
     */
    private void getDataFromFB() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection(EncodedStrings.decrypt(-7745581679362L))
                .limit(1)
                .get(Source.SERVER)
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    public void onComplete(Task<QuerySnapshot> task) {
                        if (task.isSuccessful() && task.getResult() != null) {
                            List<DocumentSnapshot> documents = task.getResult().getDocuments();
                            if (documents.size() > 0) {
                                // Any mapping or handling error is logged here and leaves the
                                // splash showing.
                                try {
                                    AdsModel model = documents.get(0).toObject(AdsModel.class);
                                    if (model != null) {
                                        // The session keeps the model as JSON
                                        sessionManager.setAdsModel(new Gson().toJson(model));
                                        // The block check reads the copy just stored in the
                                        // session, not the local model object.
                                        if (sessionManager.getAdsModel().shouldBlock) {
                                            // When blocking is on and blockVersion equals 2, a
                                            // toast is shown and the method returns before
                                            // handleAdsModel, so the app stays on the splash.
                                            if (2 == sessionManager.getAdsModel().blockVersion) {
                                                Toast.makeText(SplashActivity.this, EncodedStrings.decrypt(-9910245196546L), Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                        }
                                        // This runs after toJson, so the copy in the session keeps
                                        // the server's value of this flag.
                                        model.isVidOnlyJugard = false;
                                    }
                                    if (model != null) {
                                        handleAdsModel(model);
                                    }
                                } catch (Exception e) {
                                    Log.e(TAG, String.valueOf(e), e);
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Firestore's toObject needs a public no-argument constructor and a public field whose name
     * matches the document field.
     */
    static class EmailEntry {
        public EmailEntry() {
        }

        public String email;
    }

    /**
     * Reads every document in a collection, collects each email field, removes duplicates and logs
     * them joined into one string.
     */
    private void getEmails() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection(EncodedStrings.decrypt(-6792098939650L))
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    public void onComplete(Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            List<String> emails = new ArrayList<>();
                            Log.d(EncodedStrings.decrypt(-5533673521922L), EncodedStrings.decrypt(-5598098031362L) + task.getResult().getDocuments().size());
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < task.getResult().getDocuments().size(); i++) {
                                EmailEntry entry = task.getResult().getDocuments().get(i).toObject(EmailEntry.class);
                                emails.add(entry.email);
                            }
                            // Drop duplicates
                            Set<String> uniqueEmails = new HashSet<>();
                            // The HashSet drops duplicates but not their order, so the logged
                            // order can differ from the document order.
                            uniqueEmails.addAll(emails);
                            emails.clear();
                            emails.addAll(uniqueEmails);
                            for (int i = 0; i < emails.size(); i++) {
                                String entry = emails.get(i);
                                // The last entry is checked before the first, so a one-email list
                                // gets the last-entry suffix. With three emails, index 0 gets the
                                // first suffix, index 1 the middle one and index 2 the last one.
                                if (i == emails.size() - 1) {
                                    sb.append(entry + EncodedStrings.decrypt(-5653932606210L));
                                } else if (i == 0) {
                                    sb.append(entry + EncodedStrings.decrypt(-5662522540802L));
                                } else {
                                    sb.append(entry + EncodedStrings.decrypt(-5671112475394L));
                                }
                            }
                            Log.d(EncodedStrings.decrypt(-5679702409986L), EncodedStrings.decrypt(-5744126919426L) + sb.toString());
                        }
                    }
                });
    }

    private void getUniqueToken() {

    }

    /**
     * The same package lookup as in BaseActivity.
     */
    @Override
    public boolean isPackageInstalled(String packageName) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The same handoff as BaseActivity's, with its MIME type, component, action and fallback
     * package all taken from EncodedStrings.
     */
    @Override
    public void launchExternalApp() {
        try {
            Intent in = new Intent();
            if (sessionManager.isLoggedIn()) {
                in.setType(EncodedStrings.decrypt(-9034071868162L));
                in.setComponent(new ComponentName(EncodedStrings.decrypt(-9081316508418L), EncodedStrings.decrypt(-9180100756226L)));
                in.setAction(EncodedStrings.decrypt(-9407734022914L));
            }
            startActivity(in);
            new ActivityNavigator(this).navigate();
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                startActivity(getPackageManager().getLaunchIntentForPackage(EncodedStrings.decrypt(-9523698139906L)));
                new ActivityNavigator(this).navigate();
                finish();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before any content is set, which is why this comes
        // ahead of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getUniqueToken();
        // This is the model stored by an earlier run; the fetch for this run starts further down.
        UpdateModel upModel = sessionManager.getAdsModel().updateModel;
        if (upModel != null) {
            if (upModel.forceLocalUpdate) {
                if (isPackageInstalled(EncodedStrings.decrypt(-6693314691842L))) {
                    launchExternalApp();
                    // launchExternalApp may already have finished the activity; returning stops
                    // the network check and fetch from running after the handoff.
                    finish();
                    return;
                }
            }
        }
        prepareLaunch();
        // The offline check comes first, so a blocked network is only considered once a connection
        // exists.
        if (!UrlOpener.isNetworkAvailable(this)) {
            showRetryDialog();
        } else {
            if (!UrlOpener.isNetworkBlocked(this))
                fetchData();
            else
                showExitDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        // Calling super keeps BaseActivity's package check and navigation on resume.
        super.onResume();

    }


    /**
     * Reads a meta-data value, logs it, writes id under a meta-data key, and logs the value read
     * back. The changes are made on the metaData bundle of the ApplicationInfo returned here.
     */
    public void setId(String id) {
        try {
            ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            String value1 = ai.metaData.getString(EncodedStrings.decrypt(-7762761548546L));
            Log.d(EncodedStrings.decrypt(-7943150174978L), EncodedStrings.decrypt(-8007574684418L) + value1);
            ai.metaData.putString(EncodedStrings.decrypt(-8063409259266L), id);
            String value2 = ai.metaData.getString(EncodedStrings.decrypt(-8243797885698L));
            Log.d(EncodedStrings.decrypt(-8424186512130L), EncodedStrings.decrypt(-8488611021570L) + value2);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(EncodedStrings.decrypt(-8557330498306L), EncodedStrings.decrypt(-8621755007746L) + e.getMessage());
        } catch (NullPointerException e) {
            Log.e(EncodedStrings.decrypt(-8797848666882L), EncodedStrings.decrypt(-8862273176322L) + e.getMessage());
        }
    }
}
