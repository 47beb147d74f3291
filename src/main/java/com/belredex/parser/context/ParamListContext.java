package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Parse tree node for rule index 34 holding the ParamContext children in source order.
 */
public class ParamListContext extends ParserRuleContext {

    public ParamListContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    public List<ParamContext> getParams() {
        // Returns an empty list rather than null when there are no parameters.
        return getRuleContexts(ParamContext.class);
    }

    /**
     * i counts only ParamContext children, not tokens; out of range gives null.
     */
    public ParamContext getParam(int i) {
        return getRuleContext(ParamContext.class,i);
    }

    @Override
    public int getRuleIndex() {
        return 34;
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
        if ( listener instanceof AstListener ) ((AstListener)listener).enterParamList(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
        if ( listener instanceof AstListener ) ((AstListener)listener).exitParamList(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
        if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitParamList(this);
        else return visitor.visitChildren(this);
    }

}
