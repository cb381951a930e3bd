/*
 * Shows a two-tab pager under a toolbar and turns the back button into a feedback prompt. Back
 * opens a dialog whose close button finishes the activity, while a valid entry goes to
 * sendFeedback, which posts to a remote endpoint and falls back to saveFeedback, storing a
 * Feedback record in a Firestore collection. Both send paths end by showing a toast and finishing
 * the activity two seconds later. onCreate can instead launch another app and finish at once when
 * the stored ads model asks for a forced local update and a given package is installed. The menu
 * opens a policy URL or the combined movie and TV show search screen.
 */
package com.app.hdtodaymovies.studio;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.hdtoday.tv.R;

import adapters.MainPagerAdapter;
import app.strings.EncodedStrings;

import com.app.hdtodaymovies.studio.models.ApiService;
import com.app.hdtodaymovies.studio.models.UpdateModel;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;

import okhttp3.ResponseBody;

import utils.UrlOpener;

import retrofit2.Response;
import retrofit2.Call;

public class MainActivity extends BaseActivity {
    /**
     * Kept as a field so the tab listener created in onCreate can move the pager.
     */
    private ViewPager viewPager;

    /**
     * Sends the message and email to the feedback endpoint. Both callbacks end with the activity
     * finishing: onResponse does it after a toast and a delay, and onFailure, like an error status,
     * hands the same data to saveFeedback, which does the same.
     */
    private void sendFeedback(String reason, String message, String email, boolean isProblem) {
        // The loader stays up until onResponse dismisses it, or until saveFeedback's completion
        // listener does.
        showLoader();

        ApiService service = tvRetrofit.create(ApiService.class);

        // The user id comes from an encoded constant rather than from sessionManager, and the same
        // value is passed on to saveFeedback on the fallback paths.
        String userId = EncodedStrings.decrypt(-6027594760962L);

        // Only the user id, email and message go into the request body, under keys taken from
        // encoded constants; the reason and isProblem arguments are not put in the map.
        HashMap<String, Object> map = new HashMap<>();
        map.put(EncodedStrings.decrypt(-6104904172290L), userId);
        map.put(EncodedStrings.decrypt(-6130673976066L), email);
        map.put(EncodedStrings.decrypt(-6156443779842L), message);

        // Retrofit on Android delivers these callbacks on the main thread, so they can show toasts
        // and touch the dialog's activity directly.
        service.submitFeedback(EncodedStrings.decrypt(-6190803518210L), map).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The onFailure callback stores the same email, message and user id in Firestore.
                // saveFeedback shows its own loader and dismisses it when the write completes.
                saveFeedback(email, message, userId);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A reply with an error status is handled like a network failure: the same data is
                // written to Firestore instead, so the success toast below shows only for a 2xx
                // reply.
                if (!response.isSuccessful()) {
                    saveFeedback(email, message, userId);
                    return;
                }
                // The loader is dismissed here only on success; on the other paths saveFeedback's
                // listener dismisses it.
                dismissLoader();

                Toast.makeText(MainActivity.this, EncodedStrings.decrypt(-23370672702210L), Toast.LENGTH_LONG).show();
                // The 2000 ms delay leaves the long toast visible for a moment before the activity
                // closes.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 2000);
            }
        });
    }

    private boolean pending = false;

    /**
     * Builds the dialog that collects a message and email. The reason is shown as its title and
     * handed to sendFeedback.
     */
    private void showFeedbackDialog(String reason) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.problem_input_dialog);
        dialog.setTitle(null);
        // Not cancelable, so back presses and taps outside do nothing; the dialog ends only
        // through the close button or a valid send.
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView textView = dialog.findViewById(R.id.title);
        textView.setText(reason);

        EditText input = dialog.findViewById(R.id.input);
        EditText email = dialog.findViewById(R.id.email);
        Button report = dialog.findViewById(R.id.sendReport);
        ImageButton close = dialog.findViewById(R.id.close);

        // Closing the dialog also finishes the activity, so declining to give feedback is how back
        // finally leaves the screen.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                finish();
            }
        });

        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String problem = input.getText().toString().trim();
                String emailAddr = email.getText().toString().trim();

                // Both fields are trimmed first, so an entry of only spaces counts as empty. The
                // empty check runs before the email format check, and each failure shows its own
                // toast and keeps the dialog open.
                if (problem.isEmpty() || emailAddr.isEmpty()) {
                    Toast.makeText(MainActivity.this, EncodedStrings.decrypt(-30057936782082L), Toast.LENGTH_LONG).show();
                } else if (UrlOpener.isValidEmail(emailAddr)) {
                    // The keyboard is hidden before the dialog is cancelled and the request
                    // starts.
                    UrlOpener.hideKeyboard(input, MainActivity.this);

                    dialog.cancel();
                    sendFeedback(reason, problem, emailAddr, true);
                } else {
                    Toast.makeText(MainActivity.this, EncodedStrings.decrypt(-29911907894018L), Toast.LENGTH_SHORT).show();
                }
            }
        });

        dialog.show();
        // With a stored email the field is prefilled and focus and keyboard go to the message;
        // otherwise the email field gets them. These calls follow show so they act on the
        // displayed dialog.
        if (sessionManager.getEmail() != null) {
            email.setText(sessionManager.getEmail());
            input.requestFocus();
            UrlOpener.showKeyboard(input, this);
        } else {
            email.requestFocus();
            UrlOpener.showKeyboard(email, this);
        }
    }

    /**
     * Builds a Feedback record stamped with the current date and time from UrlOpener and adds it
     * to a Firestore collection named by an encoded constant; Firestore picks the document id.
     */
    private void saveFeedback(String email, String message, String userId) {
        showLoader();

        FirebaseFirestore firestore = FirebaseFirestore.getInstance();

        Feedback feedback = new Feedback();
        feedback.date = UrlOpener.getCurDateTime();
        feedback.userId = userId;
        feedback.email = email;
        feedback.message = message;

        firestore.collection(EncodedStrings.decrypt(-6336832406274L))
                .add(feedback).addOnCompleteListener(new OnCompleteListener<DocumentReference>() {
            @Override
            public void onComplete(Task<DocumentReference> task) {
                // onComplete fires whether the write succeeded or failed, and task.isSuccessful()
                // is not checked, so the toast and the delayed finish happen in both cases.
                dismissLoader();

                Toast.makeText(MainActivity.this, EncodedStrings.decrypt(-41422420247298L), Toast.LENGTH_LONG).show();
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 2000);
            }
        });
    }

    /**
     * A plain object with public fields and the default constructor, which Firestore maps to a
     * document with the fields userId, email, date and message.
     */
    public static class Feedback {
        public String userId;
        public String email;
        public String date;
        public String message;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is never called, so back always leads to the feedback dialog
        // instead of closing the activity.
        showFeedbackDialog(EncodedStrings.decrypt(-5945990382338L));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.app_name));

        // getAdsModel() must return a non-null model here; its updateModel may be null, which
        // skips the update check.
        final UpdateModel updateModel = sessionManager.getAdsModel().updateModel;
        if (updateModel != null && updateModel.forceLocalUpdate) {
            if (isPackageInstalled(EncodedStrings.decrypt(-5847206134530L))) {
                // When the package is installed, the external app is launched and this activity
                // finishes and returns before any tabs or ads are set up.
                launchExternalApp();
                finish();
                return;
            }
        }

        // Initializing the TabLayout
        TabLayout tabLayout = findViewById(R.id.mainTL);
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());

        // Initializing ViewPager
        final MainPagerAdapter fragmentAdapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.containerVP);
        viewPager.setAdapter(fragmentAdapter);

        // Creating TabPager
        tabLayout.setupWithViewPager(viewPager);
        // Only onTabSelected does anything: it moves the pager to tab.getPosition(). The other two
        // are left empty.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        initAdView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The policy address is read from the stored ads model each time the item is picked.
        if (id == R.id.policy) {
            UrlOpener.openUrl(sessionManager.getAdsModel().policy, this);
        } else if (id == R.id.search) {
            // The search item opens SearchTVShowsActivity, which searches movies and TV shows
            // together.
            startActivity(new Intent(this, SearchTVShowsActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }
}
