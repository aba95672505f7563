/*
 * Gives AnimatedContent one transition for every page change: the new page fades in while the old
 * one fades out, both over 300 ms.
 */
package app.ui.screens

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

/**
 * AnimatedContent 的切换动画：设置页之间淡入淡出。
 */
class TransitionLambda : (Any?) -> ContentTransform {
    /**
     * The scope argument is ignored, so the transition never depends on which page is entering.
     */
    override fun invoke(scope: Any?): ContentTransform =
        fadeIn(animationSpec = tween(300)) togetherWith fadeOut(animationSpec = tween(300))
}
