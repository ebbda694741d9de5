/*
 * Feeds a ViewPager with one fragment per subject, created by reflection from fragmentClass and
 * given its arguments. The pages SparseArray is filled from two paths. getItem creates and records
 * a new page, and instantiateItem overwrites that entry with the fragment the FragmentManager
 * really attaches, which may be one it restored. getItemId ties each page to its subject and paper
 * type, and that id decides whether a stored fragment is reused.
 */
package com.zalronix.zyys.datika;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.zalronix.zyys.httpbean.ZYSubjectLanMuBean;

import java.util.List;

/**
 * One page of fragmentClass per subject column; each page gets the directory, paper type and its subject as
 * arguments, and the column name as title (paperMode, the paper type again, is not read by the pages). getItem
 * answers the live page once it exists.
 */
public class FragmentListPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {

    public static final String KEY_DIRECTORY = "key_directory";
    public static final String KEY_PAPER_TYPE = "key_paper_type";
    public static final String KEY_SUBJECT_ID = "key_subject_id";

    private final int directory, paperType;
    private final List<ZYSubjectLanMuBean.DataBean> subjects;
    private final Class<T> fragmentClass;
    /**
     * Keyed by position; it is filled by getItem and instantiateItem and never cleared here.
     */
    private final SparseArray<T> pages = new SparseArray<>();

    public FragmentListPagerAdapter(FragmentManager fm, int directory, int paperType, int paperMode,
                                    List<ZYSubjectLanMuBean.DataBean> subjects, Class<T> fragmentClass) {
        super(fm);
        this.directory = directory;
        this.paperType = paperType;
        this.subjects = subjects;
        this.fragmentClass = fragmentClass;
    }

    @Override
    public T getItem(int position) {
        T page = pages.get(position);
        if (page == null) {
            try {
                // newInstance needs a public no-argument constructor. Any failure, such as a
                // missing constructor, is rethrown unchecked.
                page = fragmentClass.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            Bundle args = new Bundle();
            args.putInt(KEY_DIRECTORY, directory);
            args.putInt(KEY_PAPER_TYPE, paperType);
            // Takes the subject at the same position in the list, so page 0 gets the first
            // column's subject id.
            args.putInt(KEY_SUBJECT_ID, subjects.get(position).getSubjectID());
            page.setArguments(args);
            pages.put(position, page);
        }
        return page;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The manager may return a fragment it kept under this page's item id instead of calling
        // getItem. Recording it here makes getItem return the fragment actually on screen.
        T page = (T) super.instantiateItem(container, position);
        pages.put(position, page);
        return page;
    }

    /** Pages of another paper type are other fragments, not the ones the manager kept from the last adapter. */
    @Override
    public long getItemId(int position) {
        // Subject 12 with paper type 3 gives id 123; the same subject with type 1 gives 121.
        return subjects.get(position).getSubjectID() * 10L + paperType;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return subjects.get(position).getName();
    }

    @Override
    public int getCount() {
        return subjects.size();
    }
}
