package com.dranolix.mobile.app.gui.bookmarks.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.database.bookmark.bean.BookmarkBean;
import com.dranolix.mobile.app.util.TranslationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class BookmarkImageAdapterRecycler.
 *
 * <ul>
 *   <li>Adapter for Bookmarks image.
 * </ul>
 */
public class BookmarkImageAdapterRecycler extends RecyclerView.Adapter<BookmarkImageAdapterRecycler.BookmarkGroupViewHolder> {

  /* Interface to handle onClick events of the list */
  public interface BookmarksListItemClickListener {
    void onBookmarksSelected(BookmarkBean bookmarkBean);

    void onBookmarksRemoved(BookmarkBean bookmarkBean);
  }
  /**
   * This is the caller's list itself, not a copy. clearData empties that same list, so the caller
   * sees it emptied as well.
   */
  private List<BookmarkBean> bookmarksListFiltered;
  private BookmarksListItemClickListener mOnClickListener;
  /**
   * Fixed at construction. Every row is inflated from the same layout, and the viewType argument
   * is never consulted.
   */
  private boolean isTextView;

  /**
   * @param bookmarksListObject the bookmarks to show
   * @param onClickListener the listener for item clicks
   * @param isTextView true to use the text layout, false for the image layout
   */
  public BookmarkImageAdapterRecycler(List<BookmarkBean> bookmarksListObject, BookmarksListItemClickListener onClickListener, boolean isTextView) {
    this.mOnClickListener = onClickListener;
    this.bookmarksListFiltered = bookmarksListObject;
    this.isTextView = isTextView;
  }

  /**
   * Called when RecyclerView needs a new {@link ViewHolder} of the given type to represent an item.
   *
   * <p>This new ViewHolder should be constructed with a new View that can represent the items of the given type. You can either create a new View manually or
   * inflate it from an XML layout file.
   *
   * <p>The new ViewHolder will be used to display items of the adapter using {@link #onBindViewHolder(ViewHolder, int, List)}. Since it will be re-used
   * to display different items in the data set, it is a good idea to cache references to sub views of the View to avoid unnecessary {@link View#findViewById(int)} calls.
   *
   * @param parent The ViewGroup into which the new View will be added after it is bound to an adapter position.
   * @param viewType The view type of the new View.
   * @return A new ViewHolder that holds a View of the given view type.
   * @see #getItemViewType(int)
   * @see #onBindViewHolder(ViewHolder, int)
   */
  @NonNull
  @Override
  public BookmarkImageAdapterRecycler.BookmarkGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View groupItemView = null;
    // Both layouts must contain every id the view holder looks up. bookmarksStar is used right
    // after lookup, so a layout without it fails on the first row.
    if (isTextView) {
      // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
      // gives the row the right layout params.
      groupItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cards_bookmark_text, parent, false);
    } else {
      groupItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cards_bookmark_image, parent, false);
    }
    return new BookmarkGroupViewHolder(groupItemView);
  }

  /**
   * Called by RecyclerView to display the data at the specified position. This method should update the contents of the {@link ViewHolder#itemView} to
   * reflect the item at the given position.
   *
   * <p>Note that unlike {@link ListView}, RecyclerView will not call this method again if the position of the item changes in the data set unless the
   * item itself is invalidated or the new position cannot be determined. For this reason, you should only use the <code>position</code> parameter while
   * acquiring the related data item inside this method and should not keep a copy of it. If you need the position of an item later on (e.g. in a click
   * listener), use {@link ViewHolder#getAdapterPosition()} which will have the updated adapter position.
   *
   * <p>Override {@link #onBindViewHolder(ViewHolder, int, List)} instead if Adapter can handle efficient partial bind.
   *
   * @param holder The ViewHolder which should be updated to represent the contents of the item at the given position in the data set.
   * @param position The position of the item within the adapter's data set.
   */
  @Override
  public void onBindViewHolder(@NonNull final BookmarkImageAdapterRecycler.BookmarkGroupViewHolder holder, int position) {
    // position must lie in 0..getItemCount()-1 of the list currently held. filterList may have
    // swapped that list since the last bind.
    BookmarkBean bookmarkObject = bookmarksListFiltered.get(position);

    /* 1 = serial bookmark, 2 = piece bookmark */
    switch (bookmarkObject.getBookmarkTypeId()) {
      case 1:
        holder.title.setText(TranslationUtil.getStringByMessageId("wizard_serial"));
        break;
      case 2:
        holder.title.setText(TranslationUtil.getStringByMessageId("app.card.item.card"));
        break;
    }

    // String.valueOf turns the id into text, so setText never reads it as a string resource id.
    holder.bookmarkRn.setText(String.valueOf(bookmarkObject.getObjectAliasId()));
    if (bookmarkObject.getAliasType() != null) {
      holder.bookmarkType.setText(bookmarkObject.getAliasType().getCode());
    } else {
      holder.bookmarkType.setText(null);
    }
    holder.bookmarkCut.setText(bookmarkObject.getAxisCuts());
    holder.bookmarkNote.setText(bookmarkObject.getNotes());

  }

  /**
   * Returns the total number of items in the data set held by the adapter.
   *
   * @return The total number of items in this adapter.
   */
  @Override
  public int getItemCount() {
    // Counts whichever list was set last, either by the constructor or by filterList.
    return bookmarksListFiltered.size();
  }

  /**
   * Called by {@link ViewGroup} when this adapter is set to the view.
   *
   * @param recyclerView The {@link ViewGroup} this Adapter is now set to.
   */
  @Override
  public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
  }

  /**
   * The Class BookmarkGroupViewHolder.
   *
   * <ul>
   *   <li>View holder for the {@code bookmarkImage}
   * </ul>
   */
  public class BookmarkGroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView title, bookmarkRn, bookmarkType, bookmarkCut, bookmarkNote;
    public ImageView bookmarksStar;

    public BookmarkGroupViewHolder(@NonNull View itemView) {
      super(itemView);
      title = itemView.findViewById(R.id.rn_card_title);
      bookmarkRn = itemView.findViewById(R.id.rn_card_value);
      bookmarkType = itemView.findViewById(R.id.type_value);
      bookmarkCut = itemView.findViewById(R.id.cut_value);
      bookmarkNote = itemView.findViewById(R.id.note_value);
      bookmarksStar = itemView.findViewById(R.id.bookmarksStar);
      // The star and the whole row share one handler, and onClick tells them apart by view id.
      bookmarksStar.setOnClickListener(this);
      itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      // Position is read at click time rather than captured at bind time, so it reflects moves
      // since the row was bound.
      int position = getAdapterPosition();
      if (position == RecyclerView.NO_POSITION) {
        return;
      }
      notifyDataSetChanged();
      if (v.getId() == R.id.bookmarksStar) {
        // The adapter does not drop the item itself. Removing it from the list is left to the
        // listener.
        mOnClickListener.onBookmarksRemoved(bookmarksListFiltered.get(position));
      } else {
        mOnClickListener.onBookmarksSelected(bookmarksListFiltered.get(position));
      }
    }
  }

  public void clearData() {
    bookmarksListFiltered.clear();
    notifyDataSetChanged();
  }

  /**
   * Index into the current list, with the same range rule as onBindViewHolder.
   */
  public BookmarkBean getItem(int position) {
    return bookmarksListFiltered.get(position);
  }

  public void filterList(ArrayList<BookmarkBean> filterdSeries) {
    // Only the reference is replaced. A later clearData empties this new list, not the one given
    // to the constructor.
    bookmarksListFiltered = filterdSeries;
    notifyDataSetChanged();
  }

}
