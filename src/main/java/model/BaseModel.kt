package model

/** Root of the app's data models (remote answers, cards, events). */
open class BaseModel
