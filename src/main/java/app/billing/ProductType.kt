package app.billing

/**
 * 상품 유형 enum. 생성자 파라미터로 상품 유형별 서버 API 정보를 캡슐화한다.
 */
internal enum class ProductType(
    val productType: String,
    val confirm: String,
) {
    INAPP("inapp", "/purchase/%s/confirm"),
    SUBS("subs", "/subscription/%s/confirm"),
    ;

    companion object {
        /** 문자열로부터 [ProductType]을 찾는다. 없으면 [INAPP]을 반환한다. */
        fun fromProductType(productType: String): ProductType =
            entries.firstOrNull { it.productType == productType } ?: INAPP
    }
}
