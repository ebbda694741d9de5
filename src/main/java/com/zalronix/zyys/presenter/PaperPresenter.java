/*
 * Gives every call a fresh API object and a ViewCallback bound to the same view. The second
 * argument is the tag the reply carries back. The flag is true for the question list and the
 * answer sheet, and false for single answers and favourites. Only load changes a reply, stamping
 * the paper id into it before ViewCallback sees it.
 */
package com.zalronix.zyys.presenter;

import android.content.Context;

import com.zalronix.zyys.api.AnswerSubmitApi;
import com.zalronix.zyys.api.PaperQuestionRequest;
import com.zalronix.zyys.api.ShiTiFavoriteApi;
import com.zalronix.zyys.api.UploadAnswersApi;
import com.zalronix.zyys.httpbean.ZYDeleteShiTiShouCangBean;
import com.zalronix.zyys.httpbean.ZYPaperQuestionListBean;
import com.zalronix.zyys.httpbean.ZYShiTiShouCangBean;
import com.zalronix.zyys.httpbean.ZYSingleSubmit;
import com.zalronix.zyys.httpbean.ZYUploadExamAnswersBean;
import com.zalronix.zyys.mvp.MvpView;

import org.json.JSONArray;

/**
 * The paper being answered: loads its questions (onBeanLoaded with a ZYPaperQuestionListBean that keeps the paper
 * id), sends single answers, the answer sheet (onBeanLoadedWithTag, tagged with its IsBaoCun value) and question
 * favourites (tagged with the question).
 */
public class PaperPresenter {

    /**
     * Shared by every callback; all replies reach the same screen.
     */
    private final MvpView view;

    public PaperPresenter(MvpView view, Context context) {
        this.view = view;
    }

    /**
     * paperId is final so the anonymous callback can copy it into the reply.
     */
    public void load(final int paperId, int mode, int isReDo, int rid, int onlyError) {
        new PaperQuestionRequest().loadPaperQuestions(paperId, mode, isReDo, rid, onlyError,
                new ViewCallback<ZYPaperQuestionListBean>(view, null, true) {
                    @Override
                    public void onSuccess(ZYPaperQuestionListBean data) {
                        // This is set before super.onSuccess, so the view gets the bean with its
                        // paper id already filled, e.g. a load for paper 812 delivers a bean
                        // holding 812.
                        data.setPaperId(paperId);
                        super.onSuccess(data);
                    }
                });
    }

    public void submitAnswer(String answer, String sbjType, int rid, String sbjId, String smallSbjId) {
        // Only rid is turned into a String; the other ids are passed as given, and the reply has
        // no tag.
        new AnswerSubmitApi().submitAnswer(answer, sbjType, String.valueOf(rid), sbjId, smallSbjId,
                new ViewCallback<ZYSingleSubmit>(view, null, false));
    }

    /**
     * saved 1 keeps the sheet as an unfinished paper (IsBaoCun), 0 hands it in.
     */
    public void upload(int paperId, long startTime, long endTime, JSONArray answers, int seconds, int saved,
                       int answered, int mode) {
        // saved doubles as the tag, so a reply tagged 1 answers a save and one tagged 0 a hand-in.
        new UploadAnswersApi().uploadExamAnswers(paperId, startTime, endTime, answers, seconds, saved, answered,
                mode, new ViewCallback<ZYUploadExamAnswersBean>(view, saved, true));
    }

    public void addFavorite(Object question, int sbjType, int sbjId, int paperId, int lanmuId) {
        // The question object is not sent to the server; it is only the tag, handed back with the
        // reply so the view knows which question it concerns.
        new ShiTiFavoriteApi().addShiTiFavorite(sbjType, sbjId, paperId, lanmuId,
                new ViewCallback<ZYShiTiShouCangBean>(view, question, false));
    }

    public void deleteFavorite(Object question, int shouCangId) {
        // Deletion needs only the favourite's shouCangId; the question again travels only as the
        // tag.
        new ShiTiFavoriteApi().deleteShiTiFavorite(shouCangId,
                new ViewCallback<ZYDeleteShiTiShouCangBean>(view, question, false));
    }
}
