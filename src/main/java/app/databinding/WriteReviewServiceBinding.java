/*
 * Binds a review-writing screen, made of three included rating rows sharing one level layout, to a
 * single view model. setReviewWriter marks bit 3, and the next pass hands the model to all three
 * rows. A full invalidation (bit 4) also tells each row which service type it rates. The lifecycle
 * owner, invalidation and pending-binding checks are forwarded to the three rows, and
 * executeBindings ends by running each row's own pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.page.review.write.WriteReviewViewModel;

public class WriteReviewServiceBinding extends ReviewWriteBinding2 {
	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray viewIds;
	/**
	 * Bits 0 to 2 mark changes reported for local fields 0 to 2. Bit 3 marks a new view model, and
	 * bit 4 (16) marks a full bind from invalidateAll.
	 */
	private long dirtyFlags = -1L;
	private final ConstraintLayout rootLayout;

	static {
		includes = new ViewDataBinding.IncludedLayouts(8);
		// Root slot 0 holds three copies of the level layout at slots 1 to 3. The four TextViews
		// are found by id at slots 4 to 7, matching the 8 slots passed to mapBindings.
		includes.setIncludes(0, new String[] { "activity_write_review_service_level", "activity_write_review_service_level", "activity_write_review_service_level" },
		                new int[] { 1, 2, 3 },
		                new int[] { R.layout.activity_write_review_service_level, R.layout.activity_write_review_service_level, R.layout.activity_write_review_service_level });
		viewIds = new SparseIntArray();
		viewIds.put(R.id.tv_talk_service, 4);
		viewIds.put(R.id.tv_teacher, 5);
		viewIds.put(R.id.tv_convenience, 6);
		viewIds.put(R.id.tv_price, 7);
	}

	public WriteReviewServiceBinding(DataBindingComponent _bindingComponent, View _root) {
		this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 8, includes, viewIds));
	}

	private WriteReviewServiceBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
		// 3 is the local field count, one for each field handled in onFieldChange.
		super(_bindingComponent, _root, 3
			, (WriteReviewBinding2) bindings[2]
			, (WriteReviewBinding2) bindings[3]
			, (WriteReviewBinding2) bindings[1]
			, (TextView) bindings[6]
			, (TextView) bindings[7]
			, (TextView) bindings[4]
			, (TextView) bindings[5]
			);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		// setContainedBinding ties each included row to this binding before the first full bind is
		// scheduled.
		setContainedBinding(this.ratingOne);
		setContainedBinding(this.ratingTwo);
		setContainedBinding(this.ratingThree);
		setRootTag(_root);
		invalidateAll();
	}

	private boolean onChangeConvenience(WriteReviewBinding2 level, int fieldId) {
		// Only fieldId 0 marks a bit and returns true; any other id is ignored. The same holds for
		// the other two handlers.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 4L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangePrice(WriteReviewBinding2 level, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeTeacher(WriteReviewBinding2 level, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 2L;
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// A row with pending work counts as pending for the whole screen.
		if (ratingThree.hasPendingBindings()) {
			return true;
		}
		if (ratingOne.hasPendingBindings()) {
			return true;
		}
		if (ratingTwo.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Setting bit 4 alone makes the next pass assign both the service types and the view
			// model. Each row is invalidated as well.
			dirtyFlags = 16;
		}
		ratingThree.invalidateAll();
		ratingOne.invalidateAll();
		ratingTwo.invalidateAll();
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		if (localFieldId == 0) {
			return onChangePrice((WriteReviewBinding2) object, fieldId);
		} else if (localFieldId == 1) {
			return onChangeTeacher((WriteReviewBinding2) object, fieldId);
		} else if (localFieldId == 2) {
			return onChangeConvenience((WriteReviewBinding2) object, fieldId);
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		ratingThree.setLifecycleOwner(lifecycleOwner);
		ratingOne.setLifecycleOwner(lifecycleOwner);
		ratingTwo.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Only variable id 183 belongs to this layout; any other id returns false.
		if (183 == variableId) {
			setReviewWriter((WriteReviewViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setReviewWriter(WriteReviewViewModel reviewWriter) {
		this.mReviewWriter = reviewWriter;
		synchronized(this) {
			dirtyFlags |= (0x1L << 3);
		}
		notifyPropertyChanged(183);
		super.requestRebind();
	}
	
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Taking and clearing the bits under the lock lets a model set during this pass
			// schedule another pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		WriteReviewViewModel reviewWriter = this.mReviewWriter;
		long reviewWriterFlags = 0x18L & dirtyFlags;
		// Each row's service type is fixed, so it is assigned only on a full bind: row one rates
		// Convenience, row two Price and row three Teacher.
		if ((dirtyFlags & 0x10L) != 0L) {
			ratingOne.setItemViewModel(WriteReviewViewModel.ServiceType.Convenience);
			ratingTwo.setItemViewModel(WriteReviewViewModel.ServiceType.Price);
			ratingThree.setItemViewModel(WriteReviewViewModel.ServiceType.Teacher);
		}
		// 0x18 covers a new view model or a full bind. For example, setReviewWriter after the
		// first pass gives dirtyFlags 8. 0x18 & 8 is non-zero, so every row gets the model, while
		// 0x10 & 8 is 0, so the service types are left as they were.
		if (reviewWriterFlags != 0L) {
			ratingOne.setViewModel(reviewWriter);
			ratingTwo.setViewModel(reviewWriter);
			ratingThree.setViewModel(reviewWriter);
		}
		// Runs each row's own bindings now, so the model and type reach the row views in this pass
		// rather than a later one.
		executeBindingsOn(this.ratingThree);
		executeBindingsOn(this.ratingOne);
		executeBindingsOn(this.ratingTwo);
	}
}
