package dict.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.audio.ItemClickListener;
import app.dictionary.adapter.DictionaryEntryAdapter;
import app.dictionary.adapter.ImageGridAdapter;
import app.util.AppUtils;
import app.util2.DensityUtils;

import app.image.transform.g_2;
import app.image.transform.m_2;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DEU.DEU0600;
import com.drarorel.reader.bean.DEU.DEU0601;
import com.lanvarix.nine.library.NineGridView;

import item.ListItem;
import holder.BaseViewHolder;

import l3.i_2;
import l3.y_2;

import adapter.FooterAdapter;

public class ImageGridHolder extends BaseViewHolder {

    public static final int stateFlag = 0;

    public String[] tagPatterns = {"<span([^<]*)</span>", "<sup>([^<]*)</sup>",
            "<sub>([^<]*)</sub>"
    };

    public ImageGridHolder(View itemView, final DictionaryEntryAdapter adapter) {
        super(itemView);
        n3.c_2 transition = n3.c_2.b();
        u3.a_2<u3.e_2> builder = new u3.e_2();
        u3.e_2 options = builder.r(new g_2<>(new m_2[]{new i_2(), new y_2(20)}), true);
        NineGridView gridView = findView(R.id.deu_0600_image);
        gridView.setAdapter(new ImageGridAdapter(gridView, options, transition));
        gridView.setOnImageClickListener(new NineGridView.b_2() {
            @Override
            public void a(int index, View view) {
            }
        });
        itemView.setOnClickListener(new ItemClickListener(this, adapter, 9));
    }

    @Override
    public void bindItem(ListItem item, int pos, FooterAdapter mAdapter) {
        DEU0600 image = (DEU0600) item;
        DictionaryEntryAdapter adapter = (DictionaryEntryAdapter) mAdapter;
        TextView title = findView(R.id.deu_0600_title);
        TextView text = findView(R.id.deu_0600_text);
        TextView textNum = findView(R.id.deu_0600_text_num);
        TextView source = findView(R.id.deu_0600_source);
        AppUtils.setTextOrEmpty(title, DensityUtils.replaceAll(image.getEntryName(), tagPatterns, ""));
        AppUtils.setTextOrEmpty(text, DensityUtils.replaceAll(image.getSnapshot(), tagPatterns, ""));
        AppUtils.setTextOrEmpty(textNum, image.getCharNum() + "字");
        AppUtils.setTextOrEmpty(source, "来源：" + image.getBookName());
        NineGridView gridView = findView(R.id.deu_0600_image);
        if (TextUtils.isEmpty(image.getPicNum()) || Integer.valueOf(image.getPicNum()) <= 0) {
            gridView.setVisibility(View.GONE);
            return;
        }

        gridView.setVisibility(View.VISIBLE);
        ImageGridAdapter imageAdapter = (ImageGridAdapter) gridView.getAdapter();
        imageAdapter.a = JSON.parseArray(image.getImages(), DEU0601.class);
        imageAdapter.c.b();
    }

}
