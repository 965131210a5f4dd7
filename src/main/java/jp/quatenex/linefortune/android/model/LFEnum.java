/*
 * Serializable holder that groups the enums used by the model fields; the holder itself carries no
 * state.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFEnum implements Serializable {
	
	/**
	 * Serializable
	 */
	private static final long serialVersionUID = 7686224513930023101L;
	
	public enum LFBloodType {
		A,
		B,
		O,
		AB
	}
	
	/**
	 * Each constant overrides the abstract getDisplayName to return a fixed Japanese label, which
	 * LFActor appends after the age label.
	 */
	public enum LFGenderType {
		M {
			@Override
			public final String getDisplayName() {
				return "男性";
			}
		},
		F {
			@Override
			public final String getDisplayName() {
				return "女性";
			}
		};
		
		public abstract String getDisplayName();
	}
	
	public enum LFImageDirection {
		N,
		R
	}
	
	public enum LFServiceType {
		tarot,
		star,
		chemistry,
		anan,
		cp,
		flowchart,
		onestep,
		feature,
		forum,
		forum_context,
		psychology_free
	}

	public enum LFTargetType {
		service,
		item,
		feature,
		uri,
		forum_service_ranking
	}
	
	public enum LFContentsType {
		service,
		item,
		forum_entry
	}
	
	public enum LFCampaignType {
		coupon,
		discount
	}
	
	/**
	 * Used as LFFlowchartItemQuestion.type to say whether a step leads to another question or to a
	 * result.
	 */
	public enum LFFlowNextType {
		question,
		result
	}
	
	public enum LFFlowType {
		normal,
		score
	}
	
	public enum LFLoadingType {
		normal,
		tarot
	}
}
