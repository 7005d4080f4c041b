// Stand-in for Brigadier's Suggestions: what may follow a partial command line.
package com.mojang.brigadier.suggestion;

import java.util.List;

public record Suggestions(List<String> list) {
}
