/*
 * Lists the event categories sent to Google Analytics, each paired with a Japanese display label.
 * GA passes category.toString() as the event category, so the label is the string that appears in
 * the reports, not the constant name. Renaming a constant leaves past data comparable, but editing
 * a label starts a new category in the reports.
 */
package jp.quatenex.linefortune.android.analytics;

/**
 * The constants fall into rough groups: generic actions, tabs, buttons, share steps, links and
 * top-page units. Their order does not affect tracking, but inserting one shifts ordinal() and the
 * order of values() for every constant after it.
 */
public enum Category {
    LINE_LOGIN("LINEログイン"),
    MARKET_LINK("マーケットリンク"),
    MAIL("メール"),
    CANCEL("キャンセル"),
    AGREEMENT("同意"),
    CLOSE("閉じる"),
    EDIT("編集"),
    SEND("送信"),
    FAVORITE("お気に入り"),
    REGISTER("登録"),
    PAGE_VIEW("ページ表示"),
    INVITE("招待"),
    SHUFFLE("シャッフル"),
    TAROT_CARD("タロット選択"),
    DELETE_FRIEND("友達削除"),
    DELIVERY_LIST("配信リスト"),
    FAVORITE_DELIVERY_LIST("無料運勢配信リスト"),
    FOLLOW_LIST("フォローリスト"),
    BANNER("バナー"),
    POST("投稿"),
    SHOW("表示"),
    SETTING("設定する"),
    SETTING_ON("設定ON"),
    SETTING_OFF("設定OFF"),
    ONLINE_NOTIFICATION_ON("オンライン通知ON"),
    ONLINE_NOTIFICATION_OFF("オンライン通知OFF"),
    CONSULTATION_CONTENT("相談内容"),
    RELATED_CONSULTATION("関連の悩み"),
    RELATED_TAG("関連タグ"),
    POST_LIKED_COMMENT("応援コメント投稿"),
    INPUT_LIKED_COMMENT("応援コメント本文入力"),
    INPUT_CONTENT("本文入力"),
    INPUT_SEARCH_WORD("検索入力"),
    POST_REVIEW("レビュー投稿"),
    DO_REVIEW("レビューする"),
    POST_FROM_NOTIFICATION("お知らせからの投稿"),
    CLOSE_TUTORIAL("チュートリアル閉じる"),
    PUBLIC("公開"),
    PRIVATE("非公開"),
    NEXT("次へ"),
    PROFILE_ICON("プロフィールアイコン"),
    PROFILE_LINK("プロフィールリンク"),
    ADD_OFFICIAL_ACCOUNT("公式アカウント友達追加"),
    RETRY("再試行"),
    SHOW_BUYABLE_MENUS("購入可能メニュー表示"),
    CONDITION_NOTIFICATION_BANNER("占い師残数通知バナー"),
    MENU_OF_SAME_TELLER("同じ占い師のメニュー"),
    TIME_CAMPAIGN("制限時間内値引き"),
    FREE_DIVINE("無料鑑定"),
    DIVINE_BY_COPY("コピーして鑑定"),
    MY_TELLER_LIST("マイ占い師リスト"),
    OPEN_HELP("ヘルプを開く"),
    USER_ICON("ユーザーアイコン"),
    POST_FROM_DETAIL("詳細から相談する"),
    YES("はい"),
    NO("いいえ"),
    NOTIFICATION_TIME_SETTING("通知時間設定"),
    NOTIFICATION_ON("通知オン"),
    NOTIFICATION_OFF("通知オフ"),
    NOTIFICATION_FROM_SYSTEM("運営からのお知らせ"),
    NOTIFICATION_FROM_FORUM("相談所からのお知らせ"),
    SELECT_REVIEW("レビュー選択"),
    SELECT_TELLER("占い師選択"),
    SELECT_METHOD("占術選択"),
    SELECT_PHOTO("写真選択"),
    SELECT_ITEM("項目選択"),
    MORE_LOOK_REVIEW("レビューもっとみる"),
    PAID_TAB("有料タブ"),
    FREE_TAB("無料タブ"),
    COMPREHENSIVE_FORTUNE_TAB("総合運タブ"),
    LOVE_FORTUNE_TAB("恋愛運タブ"),
    WORK_FORTUNE_TAB("仕事運タブ"),
    MONEY_FORTUNE_TAB("金運タブ"),
    LATEST_TAB("新着タブ"),
    POPULATED_TAB("人気タブ"),
    DELIVERY_TAB("配信中タブ"),
    FORUM_TAB("相談所タブ"),
    CP_TAB("本格タブ"),
    FORTUNE_TAB("占いタブ"),
    USED_HISTORY_TAB("使用履歴タブ"),
    CHARGE_HISTORY_TAB("チャージ履歴タブ"),
    SWITCH_TAB("タブ切り替え"),
    SWITCH_CATEGORY("カテゴリ切り替え"),
    SWITCH_SORT("並び順切り替え"),
    RECENTLY_USED_CATEGORY("最近選択したカテゴリ"),
    CATEGORY("カテゴリ"),
    SUB_CATEGORY("サブカテゴリ"),
    RETURN("戻る"),
    ATTACH_IMAGE("画像添付選択"),
    DESCRIBE_METHOD("占術についての説明"),
    CHANGE_ALBUM("アルバム変更"),
    CONFIRMATION("確定"),
    ABOUT_PUBLIC_ENTRY("占い内容の公開について"),
    SAVE("保存"),
    SAVE_IMAGE("画像保存"),
    MENU_TAP("メニュータップ"),
    SERVICE_TAP("サービスタップ"),
    CP_REVIEW_TAP("感謝の声タップ"),
    TELLER_TAP("占い師タップ"),
    CONSULTATION_TAP("相談内容タップ"),
    CLOSE_BUTTON("閉じるボタン"),
    CATEGORY_BUTTON("カテゴリボタン"),
    CP_REVIEW_BUTTON("感謝の声ボタン"),
    PURCHASE_BUTTON("鑑定ボタン"),
    DONE_BUTTON("完了ボタン"),
    ADD_BUTTON("追加するボタン"),
    EDIT_BUTTON("編集ボタン"),
    SUBSCRIBE_BUTTON("毎日購読ボタン"),
    DECISION_BUTTON("決定ボタン"),
    CONFIRMATION_BUTTON("確認ボタン"),
    CANCEL_BUTTON("キャンセルボタン"),
    SEND_BUTTON("送信ボタン"),
    SHARE_BUTTON("シェアボタン"),
    LIKE_BUTTON("応援ボタン"),
    DELETE_BUTTON("削除ボタン"),
    CHARGE_BUTTON("チャージボタン"),
    COIN_CHARGE_BUTTON("コインチャージボタン"),
    SEND_RESULT("結果送信"),
    SHARE("共有"),
    SHARE_RESULT("結果を共有"),
    SHARE_TALK("シェア/トーク"),
    SHARE_TIMELINE("シェア/タイムライン"),
    SHARE_FACEBOOK("シェア/Facebook"),
    SHARE_TWITTER("シェア/Twitter"),
    FINISH_SHARE_TALK("トークに投稿完了"),
    FINISH_SHARE_TIMELINE("タイムラインに投稿完了"),
    FINISH_SHARE_TWITTER("Twitterに投稿完了"),
    FINISH_SHARE_FACEBOOK("Facebookに投稿完了"),
    FOLLOW_TWITTER("Twitterフォロー"),
    CP_LINK("本格占いリンク"),
    ADVICE_PR_LINK("鑑定文内PRリンク"),
    TELLER_DETAIL_LINK("占い師詳細リンク"),
    HISTORY_LINK("鑑定履歴リンク"),
    PRIVACY_POLICY_LINK("プライバシーポリシーリンク"),
    NOTIFICATION_LINK("通知リンク"),
    /**
     * The label states its own threshold; the constant name does not, so read the label before
     * reusing this category.
     */
    OVER_TARGET("10人以上追加"),
    TELLER_PROFILE("占い師プロフィール"),
    TELLER_INTRODUCTION_BUTTON("占い師紹介ボタン"),
    TELLER_TOP_BUTTON("占い師トップボタン"),
    INPUT_BIRTHDAY("誕生日入力"),
    CHECK_TODAY_FORTUNE("今日の運勢確認"),
    TOP_FAVORITE("毎日の無料運勢"),
    FEATURE_BANNER("特集バナー"),
    LATEST_MENU("新着ユニット"),
    SERVICE_RANKING("占い師ランキング"),
    SERVICE_RANKING_HEADER("占い師ランキング全体"),
    POPULAR_KEYWORD("人気キーワード"),
    PAID_ITEM_RANKING("鑑定ランキング"),
    BUYABLE_MENU("購入可能メニュー"),
    RECOMMENDATION_UNIT("オススメユニット"),
    SETTLEMENT("資金決済法"),
    TOKUSYO("特定商取引法に基づく表示"),
    LIKED_COMMENT_MORE("応援メッセージもっと見る"),
    /**
     * Each of these labels is the label of a matching unit above (TOP_FAVORITE, FEATURE_BANNER,
     * LATEST_MENU and so on) plus a suffix meaning "see more". A tap on a unit and a tap on its
     * see-more link therefore report as separate categories.
     */
    TOP_FAVORITE_MORE("毎日の無料運勢のもっと見る"),
    FEATURE_BANNER_MORE("特集バナーのもっと見る"),
    LATEST_MENU_MORE("新着ユニットのもっと見る"),
    SERVICE_RANKING_MORE("占い師ランキングのもっと見る"),
    PAID_ITEM_RANKING_MORE("鑑定ランキングのもっと見る"),
    BUYABLE_MENU_MORE("購入可能メニューのもっと見る"),
    RECOMMENDATION_UNIT_MORE("オススメユニットのもっと見る"),
    /**
     * The lone semicolon ends the constant list so the field and methods can follow. Java allows
     * the trailing comma before it, so a constant can be appended without editing the line above.
     */
    ;

    /**
     * Assigned once, in the constructor, and never reassigned afterwards. Every constant passes a
     * literal, so it is never null.
     */
    private String label;

    /**
     * Runs once for each constant during class initialisation. Enum constructors are private in
     * any case.
     */
    private Category(String label) {
        this.label = label;
    }

    /**
     * Returns the label instead of the identifier, so logs and string concatenation show the
     * Japanese text. name() and valueOf() still work on identifiers such as SHARE_TWITTER, so a
     * label cannot be turned back into a constant with valueOf. Being final, this method cannot be
     * overridden by a constant-specific body.
     */
    @Override
    public final String toString() {
        return label;
    }
}
