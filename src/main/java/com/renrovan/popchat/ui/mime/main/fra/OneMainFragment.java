/*
 * Home tab showing a vertical list of random sentences and a two-column staggered grid of teaching
 * entries, both read from the local database. initView creates the two adapters, shows a success
 * dialog and fills the ad container. initData, called by MainActivity once startup data is stored,
 * waits 500 ms and then runs both queries. Each query reads the database on an RxJava io thread
 * and hands the list to its adapter on the main thread. Tapping a grid item passes its content2 to
 * VTBStringUtils.copyText, and the two more links open WordsListActivity with different titles.
 */
package com.renrovan.popchat.ui.mime.main.fra;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.meco.dkydk.R;
import com.viterbi.basecore.AdManager;
import com.viterbi.basecore.PageType;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.renrovan.popchat.success.dialog.SuccessDialog;
import com.renrovan.popchat.dao.DatabaseManager;
import com.renrovan.popchat.databinding.FraMain01Binding;
import com.renrovan.popchat.entitys.SentenceEntity;
import com.renrovan.popchat.entitys.TeachingEntity;
import com.renrovan.popchat.ui.adapter.HomeWordsAdapter;
import com.renrovan.popchat.ui.adapter.SentenceAdapter;
import com.renrovan.popchat.ui.mime.one.WordsListActivity;
import com.renrovan.popchat.utils.VTBStringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OneMainFragment extends BaseFragment<FraMain01Binding, BasePresenter> {
    /**
     * Created in initView; getTeachingData's onNext assumes it already exists.
     */
    HomeWordsAdapter wordsAdapter;
    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment reaches the created state.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();
                    }
                }
            });


    public void getSentenceData(){
        // subscribeOn(io) runs subscribe off the main thread, and observeOn(mainThread) delivers
        // onNext where the adapter can be touched. A throwable thrown inside subscribe, such as
        // from requireContext after the fragment is detached, goes to onError and is only printed.
        Observable.create(new ObservableOnSubscribe<List<SentenceEntity>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<SentenceEntity>> emitter) throws Throwable {
                // Asks the DAO for 4 random sentences; this runs on the io thread chosen below.
                List<SentenceEntity> sentences = DatabaseManager.getInstance(requireContext()).getSentenceDao().getRandomSentences(4);
                Log.e("TAG", "subscribe: 1111");
                emitter.onNext(sentences);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SentenceEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<SentenceEntity> sentences) {
                        Log.e("TAG", "subscribe: 222");
                        sentenceAdapter.addAllAndClear(sentences);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * Loads every teaching entry into the two-column grid, with the same threading as getSentenceData.
     */
    public void getTeachingData(){
        Observable.create(new ObservableOnSubscribe<List<TeachingEntity>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<TeachingEntity>> emitter) throws Throwable {
                // Unlike the sentence query, this takes every teaching row rather than a random
                // subset.
                List<TeachingEntity> teachings = DatabaseManager.getInstance(requireContext()).getTeachingDao().getAllTeachings();
                emitter.onNext(teachings);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<TeachingEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }
                    @Override
                    public void onNext(@NonNull List<TeachingEntity> teachings) {
                        wordsAdapter.addAllAndClear(teachings);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * Set in initView; getSentenceData's onNext assumes it already exists.
     */
    SentenceAdapter sentenceAdapter;
    /**
     * Called from MainActivity.onInitDataComplete. The 500 ms delay runs on the main looper, and
     * both queries assume initView has already created the adapters.
     */
    public void initData(){
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                getSentenceData();
                getTeachingData();
            }
        },500);

    }

    @Override
    public void initView() {
        binding.dateRecycle.setLayoutManager(new LinearLayoutManager(requireActivity(),RecyclerView.VERTICAL,false));
        sentenceAdapter = new SentenceAdapter(requireContext(),new ArrayList<>(),R.layout.item_sentence);
        binding.dateRecycle.setAdapter(sentenceAdapter);

        // A staggered grid lets items in the two vertical columns differ in height.
        binding.listRecycle.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        wordsAdapter = new HomeWordsAdapter(requireContext(),new ArrayList<>(),R.layout.item_home_words);
        binding.listRecycle.setAdapter(wordsAdapter);
        // The listener receives the adapter position, so getItem(position) is the tapped entry,
        // and its content2 is what gets passed to copyText.
        wordsAdapter.setListen(position -> {
            VTBStringUtils.copyText(requireContext(),wordsAdapter.getItem(position).getContent2());
        });

        //显示成功的弹框
        successDialog = new SuccessDialog(requireContext());
        // Shown from initView, so the dialog appears each time this method runs.
        successDialog.show();

        AdManager.getInstance().fillHomeContainer(getActivity(),binding.container5);
           }
    SuccessDialog successDialog;

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                // Both links open the same list screen; only the title string passed differs.
                WordsListActivity.start(requireActivity(),"全部情话");
                break;
            case R.id.tv_more_tuwei:
                WordsListActivity.start(requireActivity(),"土味情话");
                break;
        }
    }



    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_01;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the HOME page type to the ad manager on each resume.
        AdManager.getInstance().onPageResume(getActivity(), PageType.HOME);
    }
}
