package storage

import common.Constants

// The alert sounds' Persian numbers (Constants.NUMBER_WORDS_FA) under the name the profile screen uses.
val alertNames: List<String> get() = Constants.alertNames
