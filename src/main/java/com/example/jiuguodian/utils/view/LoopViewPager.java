package com.example.jiuguodian.utils.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Banner pager that loops: swiping past the last page shows the first and back from the first
 * shows the last. With two or more pages the adapter is wrapped with a copy of the last page in
 * front and of the first page behind; when a swipe settles on a copy the pager jumps to the page
 * it copies. Callers see only the real positions, in setCurrentItem and in the page-change
 * listener. The same position may be instantiated twice (page and copy), so the adapter has to
 * build a new view on each instantiateItem.
 */
public class LoopViewPager extends ViewPager {

    private PagerAdapter mRealAdapter;
    private OnPageChangeListener mOuterPageChangeListener;
    private int mLastRealPosition = -1;
    private DataSetObserver mDataObserver;

    public LoopViewPager(Context context) {
        super(context);
        init();
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        super.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOuterPageChangeListener != null && mRealAdapter != null) {
                    mOuterPageChangeListener.onPageScrolled(toReal(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int realPosition = toReal(position);
                // Jumping from a copy to the page it copies selects the same real page again.
                if (realPosition != mLastRealPosition) {
                    mLastRealPosition = realPosition;
                    if (mOuterPageChangeListener != null) {
                        mOuterPageChangeListener.onPageSelected(realPosition);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE && isLooping()) {
                    int count = mRealAdapter.getCount();
                    int current = LoopViewPager.super.getCurrentItem();
                    if (current == 0) {
                        LoopViewPager.super.setCurrentItem(count, false);
                    } else if (current == count + 1) {
                        LoopViewPager.super.setCurrentItem(1, false);
                    }
                }
                if (mOuterPageChangeListener != null) {
                    mOuterPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        if (mRealAdapter != null && mDataObserver != null) {
            mRealAdapter.unregisterDataSetObserver(mDataObserver);
            mDataObserver = null;
        }
        mRealAdapter = adapter;
        mLastRealPosition = -1;
        super.setAdapter(adapter == null ? null : new LoopPagerAdapter());
        if (adapter != null) {
            super.setCurrentItem(toInner(0), false);
        }
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(toInner(item), smoothScroll);
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mOuterPageChangeListener = listener;
    }

    private boolean isLooping() {
        return mRealAdapter != null && mRealAdapter.getCount() > 1;
    }

    private int toInner(int realPosition) {
        return isLooping() ? realPosition + 1 : realPosition;
    }

    private int toReal(int innerPosition) {
        if (!isLooping()) {
            return innerPosition;
        }
        int count = mRealAdapter.getCount();
        int realPosition = innerPosition - 1;
        if (realPosition < 0) {
            return count - 1;
        }
        return realPosition >= count ? 0 : realPosition;
    }

    /**
     * The real adapter with the two copies; a change of the real data refreshes it.
     */
    private class LoopPagerAdapter extends PagerAdapter {

        private boolean mLooping = isLooping();

        LoopPagerAdapter() {
            mDataObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    boolean wasLooping = mLooping;
                    mLooping = isLooping();
                    notifyDataSetChanged();
                    if (!wasLooping && mLooping) {
                        LoopViewPager.super.setCurrentItem(toInner(0), false);
                    }
                }
            };
            mRealAdapter.registerDataSetObserver(mDataObserver);
        }

        @Override
        public int getCount() {
            return isLooping() ? mRealAdapter.getCount() + 2 : mRealAdapter.getCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return mRealAdapter.isViewFromObject(view, object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return mRealAdapter.instantiateItem(container, toReal(position));
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            mRealAdapter.destroyItem(container, toReal(position), object);
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            mRealAdapter.startUpdate(container);
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            mRealAdapter.finishUpdate(container);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            mRealAdapter.setPrimaryItem(container, toReal(position), object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return mRealAdapter.getItemPosition(object) == POSITION_NONE ? POSITION_NONE : POSITION_UNCHANGED;
        }
    }
}
