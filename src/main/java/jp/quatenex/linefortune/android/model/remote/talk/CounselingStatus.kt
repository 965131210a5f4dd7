package jp.quatenex.linefortune.android.model.remote.talk

enum class CounselingStatus {

    // 시작 가능
    ACTIVE,

    // 종료
    INACTIVE,

    // 상담 중
    WORKING,

    // N명이상 대기시 중단
    FULL,
}
