/*
 * Shows one News item as a title plus an HTML body in a WebView. newInstance stores the News in
 * the arguments as a Serializable, onCreate reads it back into news, and onCreateView inflates the
 * layout and calls setFrgamentInformation to fill both views in French or Arabic. The arguments
 * must be set before onCreate, because the fill step reads news without checking it.
 */
package com.zenlavel.afrobasket2015.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenlavel.afrobasket.R;
import com.zenlavel.afrobasket2015.models.News;
import com.zenlavel.afrobasket2015.tools.Languages;
import com.zenlavel.afrobasket2015.tools.LhachTypeFace;
import com.zenlavel.afrobasket2015.tools.LhachTypeStyle;
import com.zenlavel.afrobasket2015.tools.TypeFace;
import com.zenlavel.afrobasket2015.tools.TypeStyle;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link DetailsNewsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DetailsNewsFragment extends Fragment {


    /**
     * Argument key under which newInstance stores the News and onCreate reads it back.
     */
    private static final String NEW = "new";

    WebView webView;
    TextView newTitle;
    private News news;
    ImageLoaderConfiguration config;
    DisplayImageOptions defaultOptions;
    TextView number_icon;

    /**
     * Factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment DetailsNewsFragment.
     */
    public static DetailsNewsFragment newInstance(News news) {
        // Keeping the News in the arguments bundle rather than a field lets the framework restore
        // it when the fragment is re-created.
        DetailsNewsFragment fragment = new DetailsNewsFragment();
        Bundle args = new Bundle();
        args.putSerializable(NEW, news);
        fragment.setArguments(args);
        return fragment;
    }

    public DetailsNewsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments news stays null, so the fragment is meant to be created through
        // newInstance.
        if (getArguments() != null) {
            news = (News) getArguments().getSerializable(NEW);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_detail_news, container, false);
        this.webView = (WebView) root.findViewById(R.id.webView);
        this.newTitle = (TextView) root.findViewById(R.id.newTitle);
        // Lets scripts contained in the loaded news HTML run.
        this.webView.getSettings().setJavaScriptEnabled(true);
        // Runs inside onCreateView, so the title and page are refilled each time the view
        // hierarchy is recreated.
        setFrgamentInformation();
        return root;
    }

    void setFrgamentInformation() {
        // Runs before the language branch, which then applies a TypeFace setter to the same title
        // view.
        LhachTypeFace.setOoredoo(this.newTitle, 16.0f, LhachTypeStyle.BOLD);

        // Only the exact value "FR" selects the French title and HTML; any other language shows
        // the Arabic fields.
        if (Languages.getLocalLanguage(getActivity()).equals("FR")) {
            this.newTitle.setText(news.getTitleFR());
            // The HTML comes from a string rather than a URL; with a null base URL, relative links
            // in it have no page to resolve against.
            this.webView.loadDataWithBaseURL(null, news.getHtmlFR(), "text/html", "utf-8", null);
            TypeFace.setOoredoo(this.newTitle, 16.0f, TypeStyle.BOLD);
        }
        else{
            this.newTitle.setText(news.getTitleAR());
            this.webView.loadDataWithBaseURL(null, news.getHtmlAR(), "text/html", "utf-8", null);
            TypeFace.setOoredooAr(this.newTitle, 16.0f, TypeStyle.BOLD);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.webView.reload();
    }
}
