/*
 * Serves two lists of one screen from the same request class: the collected papers and the exam
 * records. Both are keyed by the same three ids and wrapped in a PlaceholderCallback over the view
 * and the placeholder. Each method sends its own request and hands the whole bean to its own view
 * method.
 */
package com.zalronix.zyys.presenter;

import com.zalronix.zyys.api.PaperCollectionRequest;
import com.zalronix.zyys.httpbean.ZYCollectionDetails;
import com.zalronix.zyys.httpbean.ZYHistoricalTest;
import com.zalronix.zyys.placeholder.EmptyPlaceholder;
import com.zalronix.zyys.view.CollectionView;

/**
 * Loads the user's collected papers and exam records of one directory, subject and paper type; a refusal or failure
 * shows its message in place of the list.
 */
public class CollectionPresenter {

    private final CollectionView.CollectionViewCallback view;
    private final EmptyPlaceholder placeholder;

    public CollectionPresenter(CollectionView.CollectionViewCallback view, EmptyPlaceholder placeholder) {
        this.view = view;
        this.placeholder = placeholder;
    }

    public void loadCollectionDetails(int courseId, int subjectId, int paperType) {
        // courseId, subjectId and paperType pass straight to getPaperCollection in that order.
        new PaperCollectionRequest().getPaperCollection(courseId, subjectId, paperType, new PlaceholderCallback<ZYCollectionDetails>(view, placeholder) {
            @Override
            void deliver(ZYCollectionDetails data) {
                view.showCollectionDetails(data);
            }
        });
    }

    public void loadExamRecords(int courseId, int subjectId, int paperType) {
        // Uses the same ids as loadCollectionDetails, but the reply is a ZYHistoricalTest and goes
        // to onHistoricalLoaded.
        new PaperCollectionRequest().getExamRecordList(courseId, subjectId, paperType, new PlaceholderCallback<ZYHistoricalTest>(view, placeholder) {
            @Override
            void deliver(ZYHistoricalTest data) {
                view.onHistoricalLoaded(data);
            }
        });
    }
}
