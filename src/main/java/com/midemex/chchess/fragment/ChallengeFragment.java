/*
 * Shows a pageable list of challenge boards for one stage and starts a game from the chosen page.
 * The stage arrives as the "intent_stage" parcelable argument in onCreate and is handed to the
 * FlipView in initView. The arrow images page the FlipView, page changes rewrite the title and
 * info text through FlipChangeListener, and the start button passes the selected board on to
 * GameFragment. The FlipView selection is saved on pause and restored on resume, so the same page
 * comes back after the fragment is hidden.
 */
package com.midemex.chchess.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.midemex.base.ui.BaseFragment;
import com.midemex.base.widget.StarList;
import com.midemex.chchess.R;
import com.midemex.chchess.model.StageItem;
import com.midemex.chchess.ui.FlipView;

public class ChallengeFragment extends BaseFragment {
    TextView gameInfoView;
    TextView boardTitleView;
    private TextView starCountView;
    private ImageView leftNavView;
    private ImageView rightNavView;
    private StarList starList;
    /**
     * Read from the arguments in onCreate and passed on unchanged by StartClickListener, so the
     * game screen gets the same stage this screen was opened with.
     */
    StageItem stage;

    FlipView flipView;
    private TextView myScoreView;
    private Button startButton;
    private int pageIndex = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.challengeui2;
    }


    @Override
    public final void initView() {
        flipView = (FlipView) this.findView(R.id.flipview);
        myScoreView = (TextView) this.findView(R.id.my_score);
        startButton = (Button) this.findView(R.id.start_btn);

        // The score label is hidden on this screen.
        myScoreView.setVisibility(View.GONE);

        leftNavView = (ImageView) this.findView(R.id.left_nav);
        rightNavView = (ImageView) this.findView(R.id.right_nav);

        starCountView = (TextView) this.findView(R.id.star_count);
        gameInfoView = (TextView) this.findView(R.id.game_info);

        boardTitleView = (TextView) this.findView(R.id.board_title);

        starList = (StarList) this.findView(R.id.star_list);

        leftNavView.setOnClickListener(new LeftNavListener(this));

        rightNavView.setOnClickListener(new RightNavListener(this));

        flipView.setListener(new FlipChangeListener(this));

        startButton.setOnClickListener(new StartClickListener(this));


        // Needs stage to be set already; it comes from the arguments in onCreate.
        flipView.setStage(stage);
    }

    @Override
    public final String getPageName() {
        return "In.ChallengeFragment";
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.stage = (StageItem) getArguments().getParcelable("intent_stage");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        flipView.saveSelection();
    }

    @Override
    public void onResume() {
        // The saved page is restored before notifySelected, so the notification refers to the
        // restored page and not the default one.
        flipView.restoreSelection();
        flipView.notifySelected();
        super.onResume();
    }


}
