package app.notice

/** The kinds of notice page the notice server delivers; a popup request asks for some of them. */
enum class PageType {
    update, system, forceupdate, maintenance, page, banner, banner2, bannerlg, undefined
}
