/*
 * Shows a fixed list of app names and opens each one's web page when tapped. init copies appNames
 * into list and maps each name to the URL at the same index in appURL. MyAdapter renders list as
 * rows. On a tap it looks the row's name up in mHashMap and starts an ACTION_VIEW intent for that
 * URL. The two arrays must therefore stay in the same order, with appURL at least as long as
 * appNames.
 */
package com.landalia.loveletterqrcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class MyApps extends Activity
{
	private ListView listView;
	private ArrayList<String> list;
	/**
	 * Keyed by display name, so names must be unique; a duplicate name would keep only the last
	 * URL put for it.
	 */
	private HashMap<String, String> mHashMap;
	private String[] appNames =
	{ "古老读心术(益智游戏)", "锻炼大脑反应(益智游戏)", "打地鼠(休闲游戏)", "2048军衔版(休闲游戏)", "疯狂的手指(休闲游戏)", "解救孙悟空(益智休闲游戏)", "割绳子蜘蛛人(益智休闲游戏)",
			"2048 Plus(益智休闲游戏)", "看笑话学英语(英语学习应用)", "二维码生成器(生活实用应用)" , "二维码生成器加logo(生活实用应用)", };
	private String[] appURL =
	{ "http://shouji.baidu.com/game/item?docid=8425923&from=as", 
		"http://shouji.baidu.com/game/item?docid=8441164&from=as", 
		"http://shouji.baidu.com/game/item?docid=8409245&from=as", 
		"http://shouji.baidu.com/game/item?docid=8372779&from=as",
		"http://shouji.baidu.com/game/item?docid=8269676&from=as",
		"http://shouji.baidu.com/game/item?docid=8427400&from=as", 
		"http://shouji.baidu.com/game/item?docid=8384973&from=as",
		"http://shouji.baidu.com/game/item?docid=7937611&from=as",
		"http://shouji.baidu.com/software/item?docid=8397899&from=as",
		"http://shouji.baidu.com/software/item?docid=8395189&from=as",
		"http://shouji.baidu.com/software/item?docid=8396781&from=as",};

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_apps);
		init();
	}

	private void init()
	{
		listView = findViewById(R.id.listView);
		list = new ArrayList<String>();
		mHashMap = new HashMap<String, String>();
		// The loop is bounded by appNames.length and reads appURL at the same index, so each name
		// pairs with the URL in its slot.
		for (int i = 0; i < appNames.length; i++)
		{
			list.add(appNames[i]);
			mHashMap.put(appNames[i], appURL[i]);
		}
		listView.setAdapter(new MyAdapter(this, list));
	}

	class MyAdapter extends BaseAdapter
	{
		private LayoutInflater layoutInflater;
		private Context context;
		private ArrayList<String> mList;

		public MyAdapter(Context context, ArrayList<String> list)
		{
			this.context = context;
			mList = list;
			layoutInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount()
		{
			return mList.size();
		}

		@Override
		public Object getItem(int position)
		{
			return mList.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			// Positions serve as ids because the list is built once and never changes.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			ViewHold viewHold = null;
			// Rows are recycled. A new row is inflated only when no convertView is offered, and
			// its TextView is cached in a ViewHold tag so later binds skip findViewById.
			if (convertView == null)
			{
				convertView = layoutInflater.inflate(R.layout.my_app_list_item, null);
				viewHold = new ViewHold();
				viewHold.tvName = convertView.findViewById(R.id.tv_app_name);
				convertView.setTag(viewHold);

			} else
			{
				viewHold = (ViewHold) convertView.getTag();
			}
			viewHold.tvName.setText(mList.get(position));
			// The listener is set again on every bind. A recycled row therefore opens the URL for
			// its current position, not for the row it first showed.
			viewHold.tvName.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// The name at this position is the key into mHashMap. The resulting URL string
					// is parsed and handed to whichever app handles ACTION_VIEW.
					Uri uri = Uri.parse(mHashMap.get(mList.get(position)));
					Intent it = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(it);
				}
			});
			return convertView;
		}

		public class ViewHold
		{
			TextView tvName;
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
