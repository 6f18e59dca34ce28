/*
 * Shows-screen fragment backed by BrandViewModel. onCreate resets the selection and turns the
 * category filter on, and onPause turns it off. Each onResume reloads and re-wires the title
 * observer, the header state, D-pad focus routing and initial focus. A non-empty title hides the
 * row list and resets it to full width. Then the widths of its laid-out children are summed so the
 * row list can be resized to fit its content, capped at the screen width. Focus moves between the
 * poster list, row list, rows grid and menu drive HeaderAnimator, but only once the view model
 * reports its sections ready.
 */
package com.cylara.nbctvapp.shows.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.OnChildLaidOutListener;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.adapters.SelectableListAdapter;
import com.cylara.commonui.mvvm.fragment.BaseDataBindingFragment;
import com.cylara.logic.util.ScreenUtils;
import com.cylara.nbctvapp.adapters.state.Dismissible;
import com.cylara.nbctvapp.databinding.BrowseRowsBinding;
import com.cylara.nbctvapp.shows.animation.HeaderAnimator;
import com.cylara.nbctvapp.brand.BrandViewModel;
import com.nbcu.tve.oxygentv.androidtv.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

import java.util.Arrays;
import java.util.List;

public class ShowsFragment extends BaseDataBindingFragment<BrowseRowsBinding, BrandViewModel>
    implements Dismissible {

  /**
   * Screen width in pixels, set in onViewCreated. It is the cap for the row list width and the
   * total width at which width collection stops; it is 0 before onViewCreated runs.
   */
  private int maxWidth;

  @Override
  protected Class<BrandViewModel> getViewModelClass() {
    return BrandViewModel.class;
  }


  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewModel.resetSelection();
    viewModel.updateCategoryFilter(true);
  }

  @Override
  public void onPause() {
    super.onPause();
    viewModel.updateCategoryFilter(false);
  }

  @Override
  public void onResume() {
    super.onResume();
    viewModel.reload();
    // Runs on every resume, so the title observer is replaced and the initial-focus observer is
    // re-registered each time.
    resetFocusState();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.shows_fragment;
  }

  @Override
  protected void onBind() {

  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    maxWidth = ScreenUtils.getScreenWidth(getContext());
  }

  private void resetFocusState() {
    observeTitle();
    // false takes the expand path: the header fades out and the lists slide back to 0, if sections
    // are ready.
    toggleHeaderAnimation(false);
    setupFocusSearch();
    observeInitialFocus();
  }

  /**
   * Sizes the row list to its content. The width is the sum of the collected child widths, plus
   * the spacing times the adapter's item count, plus the margin twice. For example, three items
   * 200 px wide with spacing 20 and margin 40 give 600 + 60 + 80 = 740 px.
   */
  private void updateGridWidth() {
    final HorizontalGridView rowList = binding.rowList;
    final int horizontalMargin = rowList.getContext()
        .getResources().getDimensionPixelSize(R.dimen.shows_horizontal_margin);
    final int horizontalSpacing = rowList.getContext()
        .getResources().getDimensionPixelSize(R.dimen.shows_horizontal_spacing);

    getDisposables().add(
        observeItemWidths()
            .subscribeOn(Schedulers.io())
            .flatMapIterable(new Function<Integer, Iterable<Integer>>() {
              @Override
              public Iterable<Integer> apply(Integer position) throws Exception {
                return Arrays.asList(position);
              }
            })
            .toList()
            .map(new Function<List<Integer>, Integer>() {
              @Override
              public Integer apply(List<Integer> positions) throws Exception {
                // The item count is read when the list arrives. If collection stopped at the
                // screen width, it can cover more items than were measured.
                int itemCount = getBinding().rowList.getAdapter().getItemCount();
                int totalWidth = 0;
                for(Integer width: positions) {
                  totalWidth += width;
                }
                return totalWidth + horizontalSpacing * itemCount + horizontalMargin * 2;
              }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Integer>() {
              @Override
              public void accept(Integer width) throws Exception {
                ViewGroup.LayoutParams lp = rowList.getLayoutParams();
                // content wider than the screen falls back to match_parent
                width = width > maxWidth ? ViewGroup.LayoutParams.MATCH_PARENT: width;
                lp.width = width;
                rowList.setLayoutParams(lp);
                // This reverses the INVISIBLE set by hideGrid.
                rowList.setVisibility(View.VISIBLE);
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                Timber.e(throwable);
              }
            }));
  }

  /**
   * Emits each child's width as it is laid out and completes when the last adapter position is
   * laid out or the laid-out widths exceed the screen width; a null view ends the stream with an
   * error.
   */
  private Observable<Integer> observeItemWidths() {
    return Observable
        .create(new ObservableOnSubscribe<Integer>() {
          @Override
          public void subscribe(final ObservableEmitter<Integer> emitter) throws Exception {
            // A one-element array lets the anonymous listener keep a running total.
            final int[] laidOutWidth = {0};
            // The listener is never removed. Later layouts keep calling the emitter, which drops
            // events after it has completed.
            binding.rowList.setOnChildLaidOutListener(new OnChildLaidOutListener() {
              @Override
              public void onChildLaidOut(ViewGroup viewGroup, View view, int position, long id) {
                if(view == null) {
                  emitter.onError(new NullPointerException());
                } else {
                  emitter.onNext(view.getWidth());
                  laidOutWidth[0] += view.getWidth();
                  // For example, with maxWidth 1920 and children 500 px wide, the fourth child
                  // brings the total to 2000 px, which ends the stream.
                  if(position == binding.rowList.getAdapter().getItemCount() - 1
                      || laidOutWidth[0] > maxWidth) {
                    emitter.onComplete();
                  }
                }

              }
            });
          }
        });
  }

  /**
   * The listener returns the view that should get focus. A focused view that matches none of the
   * three cases is returned unchanged. In each case, directions that are not handled also return
   * the current view.
   */
  private void setupFocusSearch() {
    binding.posterFocusFrame.setOnFocusSearchListener(new BrowseFrameLayout.OnFocusSearchListener() {
      @Override
      public View onFocusSearch(View focused, int direction) {
        // Any move from the rows grid scrolls it back to the top. Up sends focus to the row list
        // and expands. Other directions keep the grid's focused child and collapse.
        if (focused == binding.rowsGrid.getFocusedChild()) {
          binding.rowsGrid.smoothScrollToPosition(0);
          if (direction == View.FOCUS_UP) {
            focused = binding.rowList;
            toggleHeaderAnimation(false);
          } else {
            focused = binding.rowsGrid.getFocusedChild();
            toggleHeaderAnimation(true);
          }
        } else if (focused == binding.rowList.getFocusedChild()) {
          scrollToSelectedPosition(binding.rowList);
          if (direction == View.FOCUS_UP) {
            scrollToSelectedPosition(binding.posterList);
            focused = binding.posterList;
          } else if (direction == View.FOCUS_DOWN) {
            focused = binding.rowsGrid;
            binding.rowsGrid.smoothScrollToPosition(0);
            toggleHeaderAnimation(true);
          }
        } else if (focused == binding.posterList.getFocusedChild()) {
          if (direction == View.FOCUS_UP) {
            focused = binding.getRoot().findViewById(R.id.menu_container);
          } else if (direction == View.FOCUS_DOWN) {
            focused = binding.rowList;
          }
          toggleHeaderAnimation(false);
        }
        return focused;
      }
    });
  }

  /**
   * The observer removes itself on the first true value, so focus is placed at most once per
   * registration. It then lets the poster frame take focus itself before passing it to the poster
   * list.
   */
  private void observeInitialFocus() {
    viewModel.showLoadingEvent.observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(@Nullable Boolean aBoolean) {
        if (aBoolean != null && aBoolean) {
          viewModel.showLoadingEvent.removeObserver(this);
          binding.posterFocusFrame.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
          binding.posterList.requestFocus();
        }
      }
    });
  }

  /**
   * Resetting to MATCH_PARENT before measuring lets children lay out at full width, so the widths
   * collected next are not limited by an older, narrower width.
   */
  private void hideGrid() {
    binding.rowList.setVisibility(View.INVISIBLE);
    ViewGroup.LayoutParams lp = binding.rowList.getLayoutParams();
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    binding.rowList.setLayoutParams(lp);
    binding.rowList.invalidate();
  }

  private void observeTitle() {
    // Old observers are removed first, because this runs on every resume and would otherwise stack
    // duplicate callbacks.
    viewModel.brandTitle.removeObservers(this);
    viewModel.brandTitle.observe(this, new Observer<String>() {
      @Override
      public void onChanged(@Nullable String key) {
        binding.titleText.setText(key);
        // A null or empty title only clears the text and leaves the row list as it is.
        if(!TextUtils.isEmpty(key)) {
          hideGrid();
          updateGridWidth();
        }
      }
    });
  }


  /**
   * true takes HeaderAnimator's collapse path, which collapses the menu, slides the lists up and
   * shows the header view.
   */
  private void toggleHeaderAnimation(boolean expand) {
    applyHeaderAnimation(expand);
  }

  /**
   * When the poster frame has focus, this scrolls the grid to the top, expands the layout and
   * menu, moves focus to the menu and returns false. Otherwise it returns true with no side
   * effects.
   */
  @Override
  public boolean isActive() {
    //active if view is not focused and vice versa
    if(!isNotPosterFocused()) {
      binding.rowsGrid.smoothScrollToPosition(0);
      toggleHeaderAnimation(false);
      viewModel.menuStateController.expandMenu();
      viewModel.menuStateController.focusMenu();
      return false;
    }
    return true;
  }

  private boolean isNotPosterFocused() {
    return !binding.posterFocusFrame.hasFocus();
  }

  private void scrollToSelectedPosition(RecyclerView rv) {
    // This cast requires both lists to use a SelectableListAdapter; any other adapter throws
    // ClassCastException.
    SelectableListAdapter adapter = (SelectableListAdapter)rv.getAdapter();

    rv.smoothScrollToPosition(adapter.getSelectedPosition());
  }

  private void applyHeaderAnimation(boolean shouldHideHeader) {
    // While sections are not ready, neither the animation nor the menu expand and collapse calls
    // happen.
    if (viewModel.getSectionsReady().get()) {
      HeaderAnimator.animateHeader(binding, viewModel.menuStateController, shouldHideHeader);
    }
  }
}
