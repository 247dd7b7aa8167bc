/*
 * Lists one of two kinds of text stored in the local database and copies an entry when it is
 * tapped. start passes a "type" string that both titles the toolbar and picks the list. One fixed
 * value shows sentence entities through SentenceAdapter2; any other value, null included, shows
 * teaching entities through WordsAdapter. Both queries run on the calling thread while the view is
 * set up. A SuccessDialog is built there, and CoreManager is prepared and given the container
 * view.
 */
package com.renrovan.popchat.ui.mime.one;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.meco.dkydk.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.renrovan.popchat.success.dialog.SuccessDialog;
import com.renrovan.popchat.dao.DatabaseManager;
import com.renrovan.popchat.databinding.ActivityWordsListBinding;
import com.renrovan.popchat.entitys.SentenceEntity;
import com.renrovan.popchat.entitys.TeachingEntity;
import com.renrovan.popchat.ui.adapter.SentenceAdapter2;
import com.renrovan.popchat.ui.adapter.WordsAdapter;
import com.renrovan.popchat.utils.VTBStringUtils;

import java.util.ArrayList;
import java.util.List;

public class WordsListActivity extends BaseActivity<ActivityWordsListBinding, BasePresenter> {

    /**
     * The same string is the toolbar title and the selector, so a caller choosing the sentence
     * list must pass that exact title.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, WordsListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    WordsAdapter wordsAdapter;
    SentenceAdapter2 sentenceAdapter;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        String type = getIntent().getStringExtra("type");
        binding.includeTitle.toolbarTitle.setText(type);
        // The constant is compared first, so a missing extra falls through to the teaching list
        // instead of throwing.
        if ("土味情话".equals(type)) {
            binding.dataRecycle.setLayoutManager(
                    new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            sentenceAdapter = new SentenceAdapter2(
                    this,
                    new ArrayList<>(),
                    R.layout.item_sentence_two);
            binding.dataRecycle.setAdapter(sentenceAdapter);

            List<SentenceEntity> words = DatabaseManager.getInstance(this).getSentenceDao().getAllSentences();
            sentenceAdapter.addAllAndClear(words);

            // The sentence listener gets a position and looks up the content itself; the words
            // listener below receives the content string directly.
            sentenceAdapter.setListen(position -> {
                VTBStringUtils.copyText(mContext, sentenceAdapter.getItem(position).getContent());
            });
        } else {
            binding.dataRecycle.setLayoutManager(
                    new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            wordsAdapter = new WordsAdapter(
                    this,
                    new ArrayList<>(),
                    R.layout.item_words);
            binding.dataRecycle.setAdapter(wordsAdapter);

            List<TeachingEntity> words = DatabaseManager.getInstance(this).getTeachingDao().getAllTeachings();
            wordsAdapter.addAllAndClear(words);

            wordsAdapter.setListen(content -> {
                VTBStringUtils.copyText(mContext, content);
            });
        }

        // Created and initialised here but not shown by any code in this class.
        successDialog = new SuccessDialog(this);
        successDialog.initView();

        // prepare is called before showInContainer, which draws into binding.container.
        CoreManager.getInstance().prepare(this);
        CoreManager.getInstance().showInContainer(this, binding.container);
    }

    @Override
    public void onClickCallback(View v) {
        // Only the toolbar back button is handled; any other click does nothing.
        if (v.getId() == R.id.toolbar_back) {
            finish();
        }
    }

    SuccessDialog successDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set right after super.onCreate, ahead of the binding-based setup.
        setDataBindingLayout(R.layout.activity_words_list);
    }
}
