// Stand-in for compose-markdown's MarkdownText (com.github.jeziellago:compose-markdown), which no registry
// here serves: Compose text in which markdown links [text](url) and bare http(s) URLs are links that call
// onLinkClicked with their URL; the rest of the markdown is shown as it is written.
package dev.jeziellago.compose.markdowntext

import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.TextUnit

private val LINK = Regex("""\[([^\]]*)]\(([^)\s]+)\)|https?://[^\s)\]]+""")

@Composable
fun MarkdownText(
    markdown: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    isTextSelectable: Boolean = false,
    onLinkClicked: ((String) -> Unit)? = null
) {
    val text = linkedText(markdown, onLinkClicked)
    val style = TextStyle(color = color, fontSize = fontSize)
    if (isTextSelectable) {
        SelectionContainer { BasicText(text, modifier, style) }
    } else {
        BasicText(text, modifier, style)
    }
}

private fun linkedText(markdown: String, onLinkClicked: ((String) -> Unit)?): AnnotatedString = buildAnnotatedString {
    var end = 0
    for (match in LINK.findAll(markdown)) {
        append(markdown.substring(end, match.range.first))
        val url = match.groups[2]?.value ?: match.value
        val link = LinkAnnotation.Clickable(url, TextLinkStyles(SpanStyle(textDecoration = TextDecoration.Underline))) {
            onLinkClicked?.invoke(url)
        }
        withLink(link) { append(match.groups[1]?.value ?: match.value) }
        end = match.range.last + 1
    }
    append(markdown.substring(end))
}
