/*
 * Shows a list of reviews handed in from outside, or an empty-state text when there are none.
 * onCreateView inflates the layout, finds the list and text views and starts an empty review list.
 * setUIArguements may be called from any thread and moves the work onto the UI thread through the
 * activity. showReviews appends the given reviews, then either shows the text or builds a fresh
 * adapter and a vertical layout manager.
 */
package app.ui.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.hdtoday.tv.R;

import app.movies.adapters.ReviewAdapter;

import app.strings.EncodedStrings;

import com.app.hdtodaymovies.studio.models.Review;

import java.util.ArrayList;
import java.util.List;

public class ReviewsFragment extends TmdbFragment
{

    private ArrayList<Review> reviews;
    private RecyclerView recyclerView;
    private TextView noReviewsText;
    /**
     * Activity captured in onCreateView, used later for the adapter and the layout manager.
     */
    private Context context;
    private ReviewAdapter adapter;


    public ReviewsFragment() { }

    public static ReviewsFragment newInstance()
    {
        return new ReviewsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        context = getActivity();
        View view = inflater.inflate(R.layout.fragment_reviews, container, false);
        recyclerView = view.findViewById(R.id.reviewsRecyclerView);
        noReviewsText = view.findViewById(R.id.noReviewsTextView);
        reviews = new ArrayList<>();
        return view;
    }

    /**
     * Does nothing while the fragment has no activity, so reviews passed before attachment or
     * after detachment are dropped.
     */
    public void setUIArguements(List<Review> _reviews)
    {
        Activity activity = getActivity();
        if(activity != null)
        {
            activity.runOnUiThread(() -> showReviews(_reviews));
        }
    }

    private void showReviews(List<Review> _reviews)
    {
        // Reviews accumulate across calls: calls with 3 and then 2 reviews show 5. Requires
        // onCreateView to have run, since reviews is created there.
        reviews.addAll(_reviews);

        if(reviews.size() == 0)
        {
            noReviewsText.setVisibility(View.VISIBLE);
            // The message comes from an encoded constant that is decoded at runtime.
            noReviewsText.setText(EncodedStrings.decrypt(-12908132369154L));
        }
        else
        {
            if(recyclerView != null)
            {
                // Each non-empty call builds a new adapter over the whole accumulated list.
                adapter = new ReviewAdapter(reviews, context);
                LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(mLinearLayoutManager);
                recyclerView.setAdapter(adapter);
            }
        }
    }

}
