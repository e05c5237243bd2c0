/*
 * Shows a fixed list of five rows, each a list_item_buttons_4 layout whose image is chosen by
 * position. New rows are inflated and their ImageView is cached in a ViewHolder stored as the
 * view's tag, and recycled rows reuse that holder.
 */
package com.fensaria.french.fries.maker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ButtonListAdapter extends BaseAdapter {
	
	private final Context mContext;
	
public ButtonListAdapter(Context context) {
			
			mContext = context;
		}
		
		
		@Override
		public int getCount() {
			
			// The list always reports five rows, so getView receives positions 0 to 4.
			return 5;
		}

		@Override
		public Integer getItem(int position) {
			
			// The item is just the boxed position, and there is no backing data.
			return position;
			
		}

		@Override
		public long getItemId(int position) {
			
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			
			// Only a null convertView is inflated; a recycled row must carry the ViewHolder tag
			// set below.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.list_item_buttons_4, parent,false);
				holder = new ViewHolder();
		
				
			
				holder.title = convertView.findViewById(R.id.allButtons);
				
				
				
			
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			
			
			// Position n shows btn_(n+1)_frenchfries; for example, position 2 shows
			// btn_3_frenchfries.
			if(position == 0){
				holder.title.setImageResource(R.drawable.btn_1_frenchfries);
			}
			
			if(position == 1){
				holder.title.setImageResource(R.drawable.btn_2_frenchfries);
			}
			if(position == 2){
				holder.title.setImageResource(R.drawable.btn_3_frenchfries);
			}
			
			if(position == 3){
				holder.title.setImageResource(R.drawable.btn_4_frenchfries);
			}
			
			if(position == 4){
				holder.title.setImageResource(R.drawable.btn_5_frenchfries);
			}
			
			if(position == 5){
				holder.title.setImageResource(R.drawable.btn_6_frenchfries);
			}
			
			if(position == 6){
				holder.title.setImageResource(R.drawable.btn_7_frenchfries);
			}
			
			return convertView;
		}
		

		class ViewHolder {
			public ImageView title;
			
		}
		
}
