/*
 * Minimal item that holds the union of the fields used by several item kinds and converts itself
 * into each specific kind. Each conversion creates a new object and assigns the subset of fields
 * that kind uses; object fields such as campaign, payment and images are shared references, not
 * copies. The anan and cp conversions also convert parent_service through LFService, while the
 * flowchart and star conversions pass it on as it is.
 */
package jp.quatenex.linefortune.android.model;

public class LFItemMinimum extends LFItemMinimumCommon {

	private static final long serialVersionUID = -7643182514039107433L;

	public LFImage stamp;
	public LFImage thumbnail_image;
	public String description;

	public LFService parent_service;
	public LFEnum.LFFlowType flow_type;

	public String prefetch_url;
	public String result_url;
	public String review_post_url;
	public String detail_url;

	public LFCategory category;
	public LFImage thumbnail_stamp;
	public LFSubcategory subcategory;
	/** The profile fields the member still has to fill in before this item can be read. */
	public LFRequiredParam missing_param;

    /**
     * Copies the common fields plus detail_url. parent_service must be non-null, because
     * toAnanService is called on it.
     */
    public LFAnanItemMinimum toAnanItemMinimum() {
		LFAnanItemMinimum anan = new LFAnanItemMinimum();

		anan.campaign = campaign;
		anan.can_set_alert = can_set_alert;
		anan.detail_url = detail_url;
		anan.has_campaign = has_campaign;
		anan.is_free = is_free;
		anan.is_new = is_new;
		anan.item_code = item_code;
		anan.name = name;
		anan.need_target_user = need_target_user;
		anan.parent_service = parent_service.toAnanService();
		anan.payment = payment;
		anan.required_param = required_param;
		anan.service_type = service_type;

		return anan;
	}

	/**
	 * Flowchart and onestep items also take description, flow_type, result_url and both stamps.
	 * parent_service is passed on unchanged, so a null value is carried over without error.
	 */
	public LFFlowchartOrOnestepItemMinimum toFlowchartOrOnestepItemMinimum() {
		LFFlowchartOrOnestepItemMinimum flowchart = new LFFlowchartOrOnestepItemMinimum();

		flowchart.campaign = campaign;
		flowchart.can_set_alert = can_set_alert;
		flowchart.description = description;
		flowchart.detail_url = detail_url;
		flowchart.flow_type = flow_type;
		flowchart.has_campaign = has_campaign;
		flowchart.is_free = is_free;
		flowchart.is_new = is_new;
		flowchart.item_code = item_code;
		flowchart.name = name;
		flowchart.need_target_user = need_target_user;
		flowchart.parent_service = parent_service;
		flowchart.payment = payment;
		flowchart.required_param = required_param;
		flowchart.result_url = result_url;
		flowchart.service_type = service_type;
		flowchart.stamp = stamp;
		flowchart.thumbnail_stamp = thumbnail_stamp;

		return flowchart;
	}

	/**
	 * Cp items also take category, subcategory, result_url and review_post_url. parent_service
	 * must be non-null, because toCpService is called on it.
	 */
	public LFCpItemMinimum toLFCpItemMinimum() {
		LFCpItemMinimum cp = new LFCpItemMinimum();

		cp.campaign = campaign;
		cp.can_set_alert = can_set_alert;
		cp.category = category;
		cp.detail_url = detail_url;
		cp.is_free = is_free;
		cp.is_new = is_new;
		cp.item_code = item_code;
		cp.name = name;
		cp.need_target_user = need_target_user;
		cp.parent_service = parent_service.toCpService();
		cp.payment = payment;
		cp.required_param = required_param;
		cp.result_url = result_url;
		cp.review_post_url = review_post_url;
		cp.service_type = service_type;
		cp.subcategory = subcategory;

		return cp;
	}

	/**
	 * Star items also take description and prefetch_url. parent_service is passed on unchanged,
	 * and detail_url is not carried over.
	 */
	public LFStarItemMinimum toStarItemMinimum() {
		LFStarItemMinimum star = new LFStarItemMinimum();

		star.campaign = campaign;
		star.can_set_alert = can_set_alert;
		star.description = description;
		star.has_campaign = has_campaign;
		star.is_free = is_free;
		star.is_new = is_new;
		star.item_code = item_code;
		star.name = name;
		star.need_target_user = need_target_user;
		star.parent_service = parent_service;
		star.payment = payment;
		star.prefetch_url = prefetch_url;
		star.required_param = required_param;
		star.result_url = result_url;
		star.service_type = service_type;

		return star;
	}

}
