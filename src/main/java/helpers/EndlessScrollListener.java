package helpers;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the list has been scrolled to within a few rows of its end. The
 * first page is taken as loaded, so the first request is for page 2, once the list holds items; no
 * further request goes out until the list has grown.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private static final int VISIBLE_ROWS_THRESHOLD = 5;

    private final GridLayoutManager layoutManager;
    private final int visibleThreshold;
    private int currentPage = 1;
    private int previousTotalItemCount = 0;
    private boolean loading = false;

    public EndlessScrollListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        this.visibleThreshold = VISIBLE_ROWS_THRESHOLD * layoutManager.getSpanCount();
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
        }
        if (!loading && totalItemCount > 0 && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++;
            previousTotalItemCount = totalItemCount;
            loading = true;
            onLoadMore(currentPage, totalItemCount, view);
        }
    }
}
