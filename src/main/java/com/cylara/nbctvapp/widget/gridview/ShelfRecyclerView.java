/*
 * A shelf grid that fades out rows above the selected one, publishes scroll state through
 * LiveData, and switches the shared LoadStateManager image loading as scrolling starts and stops.
 * Construction resets LoadStateManager, and images are allowed to load after the first global
 * layout. The selection and layout listeners keep alpha consistent: on selection, attached rows
 * before the selected one fade to 0 and the rest show. Any row laid out above the focused child
 * starts hidden, so recycled rows don't flash in.
 */
package com.cylara.nbctvapp.widget.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.leanback.widget.OnChildLaidOutListener;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cylara.commonui.components.customview.LoadStateManager;

/**
 * @MethodDesc: Provide a grid recyclerview for the shelf items.
 */
public class ShelfRecyclerView extends GridRecyclerView {

    private final MutableLiveData<Integer> stateChange = new MutableLiveData<>();

    public ShelfRecyclerView(Context context) {
        this(context, null);
    }

    public ShelfRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShelfRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LoadStateManager.resetState();
        allowLoadingGlideImagesOnGlobalLayout();
    }

    /**
     * The listener removes itself on its first call, so the load permission is granted once, after
     * the initial layout.
     */
    private void allowLoadingGlideImagesOnGlobalLayout(){
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LoadStateManager.setLoadImages();
            }
        });
    }

    /**
     * The alpha checks skip starting a 200 ms animation on a view already at its target.
     */
    private void fadeInChild(View view) {
        if (view.getAlpha() < 1.f) {
            view.animate().alpha(1.f).setDuration(200).start();
        }
    }

    private void fadeOutChild(View view) {
        if (view.getAlpha() > 0.f) {
            view.animate().alpha(0.f).setDuration(200).start();
        }
    }

    public LiveData<Integer> getScrollStateChangeLiveData() {
        return stateChange;
    }

    @Override
    protected void initAttributes(Context context, AttributeSet attrs) {
        super.initAttributes(context, attrs);
        setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                super.onChildViewHolderSelected(parent, child, position, subposition);

                if(child == null){
                    return;
                }

                // Indexes count attached children in layout order, not adapter positions. If the
                // selected view isn't found, the index stays 0 and no row fades out.
                int currentIndex = 0;
                View currentChild = child.itemView;
                for(int index = 0; index < parent.getLayoutManager().getChildCount(); index++){
                    if(parent.getLayoutManager().getChildAt(index) == currentChild){
                        currentIndex = index;
                    }
                }

                // Example: with five attached rows and the selection at index 2, rows 0 and 1 fade
                // to 0, row 2 fades back to 1, and rows 3 and 4 are set to 1 at once.
                for(int i = 0 ; i < parent.getLayoutManager().getChildCount(); i++){
                    View viewChild = parent.getLayoutManager().getChildAt(i);
                        if (i < currentIndex) {
                            fadeOutChild(viewChild);
                        } else if(i == currentIndex){
                            fadeInChild(viewChild);
                        } else {
                            viewChild.setAlpha(1.0f);
                        }
                }
            }

            @Override
            public void onChildViewHolderSelectedAndPositioned(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                super.onChildViewHolderSelectedAndPositioned(parent, child, position, subposition);
            }
        });

        setOnChildLaidOutListener(new OnChildLaidOutListener() {
            @Override
            public void onChildLaidOut(ViewGroup parent, View view, int position, long id) {
                // Compares on-screen Y with the focused child, so a row placed above it while
                // scrolling starts invisible. With nothing focused, every row is shown.
                if (getFocusedChild() != null && getFocusedChild().getY() > view.getY()) {
                    view.setAlpha(0.f);
                } else {
                    view.setAlpha(1.0f);
                }
            }
        });
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Every state change is published. setValue requires the main thread, which is where
        // RecyclerView reports scroll state.
        stateChange.setValue(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            LoadStateManager.setLoadImages();
        } else if (!Glide.with(getContext()).isPaused()) {
            LoadStateManager.pauseLoading();
        }
    }

    /**
     * With both percents 0, the keyline sits selectionPosition pixels below the grid's top and the
     * selected row aligns its top edge to it, e.g. 120 places it 120 px down.
     */
    public void setSelectionPosition(int selectionPosition){
        // Align the selected item to the low edge at the given offset.
        setWindowAlignment(WINDOW_ALIGN_LOW_EDGE);
        setWindowAlignmentOffsetPercent(0f);
        setItemAlignmentOffsetPercent(0f);
        setWindowAlignmentOffset(selectionPosition);
    }
}
