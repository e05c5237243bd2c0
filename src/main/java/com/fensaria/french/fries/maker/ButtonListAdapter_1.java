/*
 * Builds fifteen rows whose icons depend on a category index read from the shared
 * ResourceManager's activity each time a row is drawn. getView inflates list_item22 only when no
 * recycled view is offered, and caches the title and lock ImageViews in a ViewHolder kept as the
 * view's tag. The value of activity.valBtns picks one of five drawable families (0 to 4), and the
 * position picks the icon within that family. For positions 6 to 14 the row also shows or clears a
 * lock image according to activity.getPurchased, called with a field of the activity that differs
 * per category. The adapter holds no data of its own, so changes to valBtns or purchase state
 * appear only when rows are drawn again.
 */
package com.fensaria.french.fries.maker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fensaria.french.fries.maker.manager.ResourceManager;

/**
 * Positions serve as both items and ids, and the row contents come entirely from getView.
 */
public class ButtonListAdapter_1 extends BaseAdapter {
	
	/**
	 * Used only for LayoutInflater.from when a new row must be inflated, and held for the
	 * adapter's lifetime.
	 */
	private final Context mContext;
	
/**
 * The context must be able to supply a LayoutInflater; it is stored as given and used only when a
 * row is inflated.
 */
public ButtonListAdapter_1(Context context) {
			
			mContext = context;
		}
		
		
		@Override
		public int getCount() {
			
			// Fifteen rows, positions 0 to 14, matching the fifteen position branches inside each
			// valBtns category.
			return 15;
		}

		@Override
		public Integer getItem(int position) {
			
			// The item carries no data; a caller that needs the shown icon must derive it from
			// position and valBtns, as getView does.
			return position;
			
		}

		@Override
		public long getItemId(int position) {
			
			// Ids are positions, so they repeat across categories: position 3 has id 3 whether
			// valBtns is 0 or 4.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			
			// A null convertView means there is no view to recycle, so a new row is inflated with
			// attachToRoot false; the parent supplies only layout params, and the AdapterView
			// attaches the row itself.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.list_item22, parent,false);
				holder = new ViewHolder();
		
				
			
				// title3 and lock are looked up once per inflated row, and later bindings reuse
				// these references through the tag instead of searching the hierarchy again.
				holder.title = convertView.findViewById(R.id.title3);
				holder.lock = convertView.findViewById(R.id.lock);
				// The tag must be set before the row is returned, because the else branch casts
				// getTag to ViewHolder for every recycled view; a convertView not built here would
				// fail that cast.
				convertView.setTag(holder);
			} else {
				// A recycled view still shows the images of its previous position, so the branches
				// below overwrite the title image for the new position.
				holder = (ViewHolder) convertView.getTag();
			}
			
			// Category 0 maps position n to icon_american with suffix n+1, so position 0 shows
			// icon_american01 and position 14 shows icon_american15; the other categories use the
			// position itself as the suffix.
			if(ResMgr().activity.valBtns == 0){
			// The position checks are separate ifs rather than else-ifs, but only one can match
			// because position is a single value from 0 to 14.
			if(position == 0){
				holder.title.setImageResource(R.drawable.icon_american01);
			}
			
			if(position == 1){
				holder.title.setImageResource(R.drawable.icon_american02);
			}
			if(position == 2){
				holder.title.setImageResource(R.drawable.icon_american03);
			}
			
			if(position == 3){
				holder.title.setImageResource(R.drawable.icon_american04);
			}
			
			if(position == 4){
				holder.title.setImageResource(R.drawable.icon_american05);
			}
			
			if(position == 5){
				holder.title.setImageResource(R.drawable.icon_american06);
			}
			
			// From position 6 onward, each row in this category also sets the lock image, based on
			// the purchase state checked with sideorders.
			if(position == 6){
				holder.title.setImageResource(R.drawable.icon_american07);
				// getPurchased is called each time the row is bound, so the adapter never caches
				// its result.
				if (!ResMgr().activity.getPurchased(ResMgr().activity.sideorders)) {
					// vg_privacy is drawn into the lock view while getPurchased(sideorders)
					// returns false.
					holder.lock.setImageResource(R.drawable.vg_privacy);
				} else {
					// The transparent color resource replaces any lock image left from an earlier
					// binding, so nothing is shown over the icon.
					holder.lock.setImageResource(android.R.color.transparent);
				}
			}
			
			if(position == 7){
				holder.title.setImageResource(R.drawable.icon_american08);
				if (!ResMgr().activity.getPurchased(ResMgr().activity.sideorders)) {
					holder.lock.setImageResource(R.drawable.vg_privacy);
				} else {
					holder.lock.setImageResource(android.R.color.transparent);
				}
			}
			
			if(position == 8){
				holder.title.setImageResource(R.drawable.icon_american09);
				if (!ResMgr().activity.getPurchased(ResMgr().activity.sideorders)) {
					holder.lock.setImageResource(R.drawable.vg_privacy);
				} else {
					holder.lock.setImageResource(android.R.color.transparent);
				}
			}
			
			if(position == 9){
				holder.title.setImageResource(R.drawable.icon_american10);
				if (!ResMgr().activity.getPurchased(ResMgr().activity.sideorders)) {
					holder.lock.setImageResource(R.drawable.vg_privacy);
				} else {
					holder.lock.setImageResource(android.R.color.transparent);
				}
			}
			
			if(position == 10){
				holder.title.setImageResource(R.drawable.icon_american11);
				if (!ResMgr().activity.getPurchased(ResMgr().activity.sideorders)) {
					holder.lock.setImageResource(R.drawable.vg_privacy);
				} else {
					holder.lock.setImageResource(android.R.color.transparent);
				}
			}
			
			if(position == 11){
				holder.title.setImageResource(R.drawable.icon_american12);
				if (!ResMgr().activity.getPurchased(ResMgr().activity.sideorders)) {
					holder.lock.setImageResource(R.drawable.vg_privacy);
				} else {
					holder.lock.setImageResource(android.R.color.transparent);
				}
			}
			
			if(position == 12){
				holder.title.setImageResource(R.drawable.icon_american13);
				if (!ResMgr().activity.getPurchased(ResMgr().activity.sideorders)) {
					holder.lock.setImageResource(R.drawable.vg_privacy);
				} else {
					holder.lock.setImageResource(android.R.color.transparent);
				}
			}
			
			if(position == 13){
				holder.title.setImageResource(R.drawable.icon_american14);
				if (!ResMgr().activity.getPurchased(ResMgr().activity.sideorders)) {
					holder.lock.setImageResource(R.drawable.vg_privacy);
				} else {
					holder.lock.setImageResource(android.R.color.transparent);
				}
			}
			
			if(position == 14){
				holder.title.setImageResource(R.drawable.icon_american15);
				if (!ResMgr().activity.getPurchased(ResMgr().activity.sideorders)) {
					holder.lock.setImageResource(R.drawable.vg_privacy);
				} else {
					holder.lock.setImageResource(android.R.color.transparent);
				}
			}
			}
			
			// Category 1 uses icon_cheese00 to icon_cheese14, with the suffix equal to the
			// position; for example, position 9 shows icon_cheese09.
			if(ResMgr().activity.valBtns == 1){
				if(position == 0){
					holder.title.setImageResource(R.drawable.icon_cheese00);
				}
				
				if(position == 1){
					holder.title.setImageResource(R.drawable.icon_cheese01);
				}
				if(position == 2){
					holder.title.setImageResource(R.drawable.icon_cheese02);
				}
				
				if(position == 3){
					holder.title.setImageResource(R.drawable.icon_cheese03);
				}
				
				if(position == 4){
					holder.title.setImageResource(R.drawable.icon_cheese04);
				}
				
				if(position == 5){
					holder.title.setImageResource(R.drawable.icon_cheese05);
				}
				
				// Rows 6 to 14 here check getPurchased with the suaces field instead of
				// sideorders, so each category is gated separately.
				if(position == 6){
					holder.title.setImageResource(R.drawable.icon_cheese06);
					// This is the same check as in the sideorders rows, but its result affects
					// only rows 6 to 14 while valBtns is 1.
					if (!ResMgr().activity.getPurchased(ResMgr().activity.suaces)) {
						holder.lock.setImageResource(R.drawable.vg_privacy);
					} else {
						holder.lock.setImageResource(android.R.color.transparent);
					}
				}
				
				if(position == 7){
					holder.title.setImageResource(R.drawable.icon_cheese07);
					if (!ResMgr().activity.getPurchased(ResMgr().activity.suaces)) {
						holder.lock.setImageResource(R.drawable.vg_privacy);
					} else {
						holder.lock.setImageResource(android.R.color.transparent);
					}
				}
				
				if(position == 8){
					holder.title.setImageResource(R.drawable.icon_cheese08);
					if (!ResMgr().activity.getPurchased(ResMgr().activity.suaces)) {
						holder.lock.setImageResource(R.drawable.vg_privacy);
					} else {
						holder.lock.setImageResource(android.R.color.transparent);
					}
				}
				
				if(position == 9){
					holder.title.setImageResource(R.drawable.icon_cheese09);
					if (!ResMgr().activity.getPurchased(ResMgr().activity.suaces)) {
						holder.lock.setImageResource(R.drawable.vg_privacy);
					} else {
						holder.lock.setImageResource(android.R.color.transparent);
					}
				}
				
				if(position == 10){
					holder.title.setImageResource(R.drawable.icon_cheese10);
					if (!ResMgr().activity.getPurchased(ResMgr().activity.suaces)) {
						holder.lock.setImageResource(R.drawable.vg_privacy);
					} else {
						holder.lock.setImageResource(android.R.color.transparent);
					}
				}
				
				if(position == 11){
					holder.title.setImageResource(R.drawable.icon_cheese11);
					if (!ResMgr().activity.getPurchased(ResMgr().activity.suaces)) {
						holder.lock.setImageResource(R.drawable.vg_privacy);
					} else {
						holder.lock.setImageResource(android.R.color.transparent);
					}
				}
				
				if(position == 12){
					holder.title.setImageResource(R.drawable.icon_cheese12);
					if (!ResMgr().activity.getPurchased(ResMgr().activity.suaces)) {
						holder.lock.setImageResource(R.drawable.vg_privacy);
					} else {
						holder.lock.setImageResource(android.R.color.transparent);
					}
				}
				
				if(position == 13){
					holder.title.setImageResource(R.drawable.icon_cheese13);
					if (!ResMgr().activity.getPurchased(ResMgr().activity.suaces)) {
						holder.lock.setImageResource(R.drawable.vg_privacy);
					} else {
						holder.lock.setImageResource(android.R.color.transparent);
					}
				}
				
				if(position == 14){
					holder.title.setImageResource(R.drawable.icon_cheese14);
					if (!ResMgr().activity.getPurchased(ResMgr().activity.suaces)) {
						holder.lock.setImageResource(R.drawable.vg_privacy);
					} else {
						holder.lock.setImageResource(android.R.color.transparent);
					}
				}
				}
			
			// Category 2: position p shows icon_extras with suffix p. Trace: valBtns 2 and
			// position 9 give icon_extras09, with vg_privacy as the lock unless
			// getPurchased(stickers) is true.
			if(ResMgr().activity.valBtns == 2){
				if(position == 0){
					holder.title.setImageResource(R.drawable.icon_extras00);
				}
				
				if(position == 1){
					holder.title.setImageResource(R.drawable.icon_extras01);
				}
				if(position == 2){
					holder.title.setImageResource(R.drawable.icon_extras02);
				}
				
				if(position == 3){
					holder.title.setImageResource(R.drawable.icon_extras03);
				}
				
				if(position == 4){
					holder.title.setImageResource(R.drawable.icon_extras04);
				}
				
				if(position == 5){
					holder.title.setImageResource(R.drawable.icon_extras05);
				}
				
				// The split is the same as in the other categories: positions 0 to 5 set only a
				// title image, while 6 to 14 also set a lock based on stickers.
				if(position == 6){
					holder.title.setImageResource(R.drawable.icon_extras06);
					// The lock for category 2 comes only from getPurchased(stickers); the fields
					// checked by other categories do not affect these rows.
					if (!ResMgr().activity.getPurchased(ResMgr().activity.stickers)) {
						holder.lock.setImageResource(R.drawable.vg_privacy);
					} else {
						holder.lock.setImageResource(android.R.color.transparent);
					}
				}
				
				if(position == 7){
					holder.title.setImageResource(R.drawable.icon_extras07);
					if (!ResMgr().activity.getPurchased(ResMgr().activity.stickers)) {
						holder.lock.setImageResource(R.drawable.vg_privacy);
					} else {
						holder.lock.setImageResource(android.R.color.transparent);
					}
				}
				
				if(position == 8){
					holder.title.setImageResource(R.drawable.icon_extras08);
					if (!ResMgr().activity.getPurchased(ResMgr().activity.stickers)) {
						holder.lock.setImageResource(R.drawable.vg_privacy);
					} else {
						holder.lock.setImageResource(android.R.color.transparent);
					}
				}
				
				if(position == 9){
					holder.title.setImageResource(R.drawable.icon_extras09);
					if (!ResMgr().activity.getPurchased(ResMgr().activity.stickers)) {
						holder.lock.setImageResource(R.drawable.vg_privacy);
					} else {
						holder.lock.setImageResource(android.R.color.transparent);
					}
				}
				
				if(position == 10){
					holder.title.setImageResource(R.drawable.icon_extras10);
					if (!ResMgr().activity.getPurchased(ResMgr().activity.stickers)) {
						holder.lock.setImageResource(R.drawable.vg_privacy);
					} else {
						holder.lock.setImageResource(android.R.color.transparent);
					}
				}
				
				if(position == 11){
					holder.title.setImageResource(R.drawable.icon_extras11);
					if (!ResMgr().activity.getPurchased(ResMgr().activity.stickers)) {
						holder.lock.setImageResource(R.drawable.vg_privacy);
					} else {
						holder.lock.setImageResource(android.R.color.transparent);
					}
				}
				
				if(position == 12){
					holder.title.setImageResource(R.drawable.icon_extras12);
					if (!ResMgr().activity.getPurchased(ResMgr().activity.stickers)) {
						holder.lock.setImageResource(R.drawable.vg_privacy);
					} else {
						holder.lock.setImageResource(android.R.color.transparent);
					}
				}
				
				if(position == 13){
					holder.title.setImageResource(R.drawable.icon_extras13);
					if (!ResMgr().activity.getPurchased(ResMgr().activity.stickers)) {
						holder.lock.setImageResource(R.drawable.vg_privacy);
					} else {
						holder.lock.setImageResource(android.R.color.transparent);
					}
				}
				
				if(position == 14){
					holder.title.setImageResource(R.drawable.icon_extras14);
					if (!ResMgr().activity.getPurchased(ResMgr().activity.stickers)) {
						holder.lock.setImageResource(R.drawable.vg_privacy);
					} else {
						holder.lock.setImageResource(android.R.color.transparent);
					}
				}
				}
			
			// Category 3 uses the icon_fun family, with the suffix equal to the position, and uses
			// candies for the lock check of positions 6 to 14.
			if(ResMgr().activity.valBtns == 3){	
				if(position == 0){
					holder.title.setImageResource(R.drawable.icon_fun00);
				}
				
				if(position == 1){
					holder.title.setImageResource(R.drawable.icon_fun01);
				}
				if(position == 2){
					holder.title.setImageResource(R.drawable.icon_fun02);
				}
				
				if(position == 3){
					holder.title.setImageResource(R.drawable.icon_fun03);
				}
				
				if(position == 4){
					holder.title.setImageResource(R.drawable.icon_fun04);
				}
				
				if(position == 5){
					holder.title.setImageResource(R.drawable.icon_fun05);
				}
				
				// This is the first row of the fun category with a lock check; positions 0 to 5
				// above have none.
				if(position == 6){
					holder.title.setImageResource(R.drawable.icon_fun06);
					// The row shows vg_privacy only while getPurchased(candies) is false; once it
					// is true, rows 6 to 14 of this category show a transparent lock.
					if (!ResMgr().activity.getPurchased(ResMgr().activity.candies)) {
						holder.lock.setImageResource(R.drawable.vg_privacy);
					} else {
						holder.lock.setImageResource(android.R.color.transparent);
					}
				}
				
				if(position == 7){
					holder.title.setImageResource(R.drawable.icon_fun07);
					if (!ResMgr().activity.getPurchased(ResMgr().activity.candies)) {
						holder.lock.setImageResource(R.drawable.vg_privacy);
					} else {
						holder.lock.setImageResource(android.R.color.transparent);
					}
				}
				
				if(position == 8){
					holder.title.setImageResource(R.drawable.icon_fun08);
					if (!ResMgr().activity.getPurchased(ResMgr().activity.candies)) {
						holder.lock.setImageResource(R.drawable.vg_privacy);
					} else {
						holder.lock.setImageResource(android.R.color.transparent);
					}
				}
				
				if(position == 9){
					holder.title.setImageResource(R.drawable.icon_fun09);
					if (!ResMgr().activity.getPurchased(ResMgr().activity.candies)) {
						holder.lock.setImageResource(R.drawable.vg_privacy);
					} else {
						holder.lock.setImageResource(android.R.color.transparent);
					}
				}
				
				if(position == 10){
					holder.title.setImageResource(R.drawable.icon_fun10);
					if (!ResMgr().activity.getPurchased(ResMgr().activity.candies)) {
						holder.lock.setImageResource(R.drawable.vg_privacy);
					} else {
						holder.lock.setImageResource(android.R.color.transparent);
					}
				}
				
				if(position == 11){
					holder.title.setImageResource(R.drawable.icon_fun11);
					if (!ResMgr().activity.getPurchased(ResMgr().activity.candies)) {
						holder.lock.setImageResource(R.drawable.vg_privacy);
					} else {
						holder.lock.setImageResource(android.R.color.transparent);
					}
				}
				
				if(position == 12){
					holder.title.setImageResource(R.drawable.icon_fun12);
					if (!ResMgr().activity.getPurchased(ResMgr().activity.candies)) {
						holder.lock.setImageResource(R.drawable.vg_privacy);
					} else {
						holder.lock.setImageResource(android.R.color.transparent);
					}
				}
				
				if(position == 13){
					holder.title.setImageResource(R.drawable.icon_fun13);
					if (!ResMgr().activity.getPurchased(ResMgr().activity.candies)) {
						holder.lock.setImageResource(R.drawable.vg_privacy);
					} else {
						holder.lock.setImageResource(android.R.color.transparent);
					}
				}
				
				if(position == 14){
					holder.title.setImageResource(R.drawable.icon_fun14);
					if (!ResMgr().activity.getPurchased(ResMgr().activity.candies)) {
						holder.lock.setImageResource(R.drawable.vg_privacy);
					} else {
						holder.lock.setImageResource(android.R.color.transparent);
					}
				}
				}
			
			// Category 4 uses icon_nacho00 to icon_nacho14 and checks fruits for positions 6 to
			// 14. The five valBtns checks are separate ifs, each re-reading the value through
			// ResourceManager, and a value outside 0 to 4 matches none, leaving the row's images
			// as they already were.
			if(ResMgr().activity.valBtns == 4){
				if(position == 0){
					holder.title.setImageResource(R.drawable.icon_nacho00);
				}
				
				if(position == 1){
					holder.title.setImageResource(R.drawable.icon_nacho01);
				}
				if(position == 2){
					holder.title.setImageResource(R.drawable.icon_nacho02);
				}
				
				if(position == 3){
					holder.title.setImageResource(R.drawable.icon_nacho03);
				}
				
				if(position == 4){
					holder.title.setImageResource(R.drawable.icon_nacho04);
				}
				
				if(position == 5){
					holder.title.setImageResource(R.drawable.icon_nacho05);
				}
				
				if(position == 6){
					holder.title.setImageResource(R.drawable.icon_nacho06);
					// Example: valBtns 4 and position 12 show icon_nacho12 plus vg_privacy while
					// getPurchased(fruits) is false.
					if (!ResMgr().activity.getPurchased(ResMgr().activity.fruits)) {
						holder.lock.setImageResource(R.drawable.vg_privacy);
					} else {
						holder.lock.setImageResource(android.R.color.transparent);
					}
				}
				
				if(position == 7){
					holder.title.setImageResource(R.drawable.icon_nacho07);
					if (!ResMgr().activity.getPurchased(ResMgr().activity.fruits)) {
						holder.lock.setImageResource(R.drawable.vg_privacy);
					} else {
						holder.lock.setImageResource(android.R.color.transparent);
					}
				}
				
				if(position == 8){
					holder.title.setImageResource(R.drawable.icon_nacho08);
					if (!ResMgr().activity.getPurchased(ResMgr().activity.fruits)) {
						holder.lock.setImageResource(R.drawable.vg_privacy);
					} else {
						holder.lock.setImageResource(android.R.color.transparent);
					}
				}
				
				if(position == 9){
					holder.title.setImageResource(R.drawable.icon_nacho09);
					if (!ResMgr().activity.getPurchased(ResMgr().activity.fruits)) {
						holder.lock.setImageResource(R.drawable.vg_privacy);
					} else {
						holder.lock.setImageResource(android.R.color.transparent);
					}
				}
				
				if(position == 10){
					holder.title.setImageResource(R.drawable.icon_nacho10);
					if (!ResMgr().activity.getPurchased(ResMgr().activity.fruits)) {
						holder.lock.setImageResource(R.drawable.vg_privacy);
					} else {
						holder.lock.setImageResource(android.R.color.transparent);
					}
				}
				
				if(position == 11){
					holder.title.setImageResource(R.drawable.icon_nacho11);
					if (!ResMgr().activity.getPurchased(ResMgr().activity.fruits)) {
						holder.lock.setImageResource(R.drawable.vg_privacy);
					} else {
						holder.lock.setImageResource(android.R.color.transparent);
					}
				}
				
				if(position == 12){
					holder.title.setImageResource(R.drawable.icon_nacho12);
					if (!ResMgr().activity.getPurchased(ResMgr().activity.fruits)) {
						holder.lock.setImageResource(R.drawable.vg_privacy);
					} else {
						holder.lock.setImageResource(android.R.color.transparent);
					}
				}
				
				if(position == 13){
					holder.title.setImageResource(R.drawable.icon_nacho13);
					if (!ResMgr().activity.getPurchased(ResMgr().activity.fruits)) {
						holder.lock.setImageResource(R.drawable.vg_privacy);
					} else {
						holder.lock.setImageResource(android.R.color.transparent);
					}
				}
				
				if(position == 14){
					holder.title.setImageResource(R.drawable.icon_nacho14);
					if (!ResMgr().activity.getPurchased(ResMgr().activity.fruits)) {
						holder.lock.setImageResource(R.drawable.vg_privacy);
					} else {
						holder.lock.setImageResource(android.R.color.transparent);
					}
				}
				}
			
			
			// The row is returned whether or not any branch matched, so the AdapterView gets a
			// view for each of the fifteen positions.
			return convertView;
		}
		
		/**
		 * Every call goes through ResourceManager.getInstance(), so getView reads the current
		 * activity, valBtns and purchase state at draw time rather than values captured when the
		 * adapter was built.
		 */
		private ResourceManager ResMgr() {
			
			return ResourceManager.getInstance();
		}

		/**
		 * This is a non-static inner class, so each holder also references its adapter; it holds
		 * only the two views found at inflation.
		 */
		class ViewHolder {
			public ImageView title;
			/**
			 * The lock image sits in the same row as the title and is set only for positions 6 to
			 * 14.
			 */
			public ImageView lock;
		}
		
}
