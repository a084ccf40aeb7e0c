/*
 * Shows a vertical list of recommended official accounts that OfficalRecommendTagPresenter loads.
 * When the view is created it is bound and a presenter is built and started. initView sets the
 * layout manager and asks for the data, and every change of hidden state asks again. Each
 * delivered result builds a new adapter, so every reload rebuilds the whole list instead of
 * updating it.
 */
package com.dralenix.township.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.ui.base.BaseFragment;
import com.dralenix.township.http.response.OfficalAccountTagReponse;
import com.dralenix.township.http.response.UserFocuseReponse;
import com.dralenix.township.presenter.OfficalRecommendTagContract;
import com.dralenix.township.presenter.OfficalRecommendTagPresenter;
import com.dralenix.township.ui.adapter.OfficalRecommendTagAdapter;

import java.util.ArrayList;
import java.util.List;

public class OfficalRecommendTagFragment extends BaseFragment implements OfficalRecommendTagContract.View, OfficalRecommendTagAdapter.ItemFocuseClickListener {


    @BindView(R.id.rec_offical_account_tag)
    RecyclerView rec_offical_account_tag;
    private OfficalRecommendTagPresenter presenter;
    private int position;
    private List<OfficalAccountTagReponse> reponse;
    private OfficalRecommendTagAdapter tagAdapter;
    private Unbinder bind;


    public OfficalRecommendTagFragment(List<OfficalAccountTagReponse> reponse, int position) {
        this.reponse = reponse;
        this.position = position;
    }

    /**
     * Android recreates fragments through a public no-argument constructor. On that path reponse
     * stays null and position stays 0.
     */
    public OfficalRecommendTagFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_offical_recommend_tag;
    }


    @Override
    protected void onMyCreateView(View view, Bundle savedInstanceState) {
        bind = ButterKnife.bind(this, view);
        // the presenter registers itself through setmPresenter
        new OfficalRecommendTagPresenter(this);
        // start depends on the presenter field having been assigned during the constructor call
        // above.
        presenter.start();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden is not checked, so the list reloads both when the fragment is hidden and when it
        // is shown again.
        presenter.getOfficalRecommendTag();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // bind is null if the view was never created, so the unbind call is skipped then.
        if (bind != null) {
            bind.unbind();
        }
    }

    @Override
    public void initView() {
        List<UserFocuseReponse> userFocuseReponses = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rec_offical_account_tag.setLayoutManager(layoutManager);
        presenter.getOfficalRecommendTag();


    }


    @Override
    public void setmPresenter(OfficalRecommendTagContract.Presenter presenter) {
        // Only an OfficalRecommendTagPresenter can be registered; any other implementation throws
        // a ClassCastException.
        this.presenter = (OfficalRecommendTagPresenter) presenter;
    }

    @Override
    public void getOfficalRecommendTag(List<UserFocuseReponse> userFocuseReponses) {

        // Each result builds a new adapter and sets it on the current list view.
        tagAdapter = new OfficalRecommendTagAdapter(userFocuseReponses, this);
        rec_offical_account_tag.setAdapter(tagAdapter);

    }

    @Override
    public boolean isActive() {
        // Always reports the view as inactive.
        return false;
    }

    @Override
    public void onClickFocuse(UserFocuseReponse reponse, int position) {
    }
}
