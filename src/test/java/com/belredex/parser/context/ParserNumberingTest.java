package com.belredex.parser.context;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.tree.ParseTree;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ParserNumberingTest {

    /** The callback name X (enterX/exitX/visitX) at each position of AstListener and AstVisitor. */
    private static final String[] CALLBACKS = ("CompilationUnit ClassDeclaration MethodDeclaration FieldDeclaration"
            + " ParameterDeclaration TypeParameters AnnotationValue LocalVariableStatement BlockStatement EmptyStatement"
            + " VariableDeclarator MethodCall ArgumentList Assignment Literal LambdaExpression TypeReference ArrayType"
            + " GenericType OperatorExpression NameExpression QualifiedName IdentifierExpression ImportDeclaration"
            + " PackageDeclaration EnumDeclaration VariableInitializer StaticInitializer LoopStatement ConditionExpression"
            + " BranchStatement CatchClause FinallyClause ThrowStatement ParamList Param Modifier TypeRef Block"
            + " ReturnStatement SwitchStatement TryStatement LabelStatement BreakStatement ContinueStatement YieldStatement"
            + " AssertStatement WhileStatement ForStatement DoStatement ElementValue ArrayInitializer CastExpression"
            + " InstanceOfExpression TernaryExpression UnaryExpression BinaryExpression PostfixExpression PrefixExpression"
            + " IndexExpression MemberAccessExpression NewExpression ClassCreator ParenthesizedExpression"
            + " ReferenceExpression IncrementExpression DecrementExpression ThisExpression SuperExpression ClassLiteral"
            + " ExpressionList ResourceDeclaration WildcardType TypeArguments MethodReference ModuleDeclaration"
            + " RecordDeclaration InterfaceDeclaration AnnotationTypeDeclaration PatternExpression TypeParameter TextBlock"
            + " Primary ArrayAccess ArrayCreation ConstructorDeclaration ThrowsClause TypeList Dimension FieldAccess"
            + " ConstantDeclaration Operand Keyword ReturnValue Separator Annotation Whitespace LineComment BlockComment"
            + " DocComment Namespace SynchronizedBlock SuppressWarnings ExpressionStatement").split(" ");

    @Test
    void tokenAndRuleNumbersMatchTheContextClassesAndTheirCallbacks() {
        assertEquals(111, JavaLexer.IDENTIFIER);
        assertEquals(22, JavaLexer.IF);
        assertEquals(23, JavaLexer.GOTO);
        assertEquals(104, JavaGrammarParser.ruleNames.length);
        assertEquals(104, CALLBACKS.length);

        List<String> called = new ArrayList<>();
        InvocationHandler record = (proxy, method, args) -> {
            called.add(method.getName() + ":" + method.getParameterTypes()[0].getSimpleName());
            return null;
        };
        AstListener listener = (AstListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {AstListener.class}, record);
        AstVisitor<?> visitor = (AstVisitor<?>) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {AstVisitor.class}, record);
        for (int i = 0; i < 104; i++) {
            ParserRuleContext ctx = JavaParser2.FACTORIES[i].apply(null, -1);
            assertEquals(i, ctx.getRuleIndex(), ctx.getClass().getSimpleName());
            called.clear();
            ctx.enterRule(listener);
            ctx.exitRule(listener);
            ctx.accept(visitor);
            String type = ctx.getClass().getSimpleName();
            assertEquals(List.of("enter" + CALLBACKS[i] + ":" + type, "exit" + CALLBACKS[i] + ":" + type,
                    "visit" + CALLBACKS[i] + ":" + type), called, "rule " + i);
        }
    }

    @Test
    void constructorCallsLambdasAndGenericsParseIntoTheProjectContexts() {
        String src = "package a.b; import static java.util.Map.*;\n"
                + "public class S<T extends Comparable<T>> extends Base {\n"
                + "  /* c */ S(int x) { this(x, 1 > 0 ? 1 : 2); } // c\n"
                + "  S(int x, int y) { super(); Runnable r = () -> System.out.println(x >>> 2); }\n"
                + "  <X> X id(X v) { return v; }\n"
                + "  int[] arr = new int[] {0x1F, 07, 0b1, 1_000L, 'c'}; double d = .5e3;\n"
                + "}\n";
        JavaLexer lexer = new JavaLexer(CharStreams.fromString(src));
        JavaParser2 parser = new JavaParser2(new CommonTokenStream(lexer));
        CompilationUnit2 tree = parser.compilationUnit();
        assertEquals(0, parser.getNumberOfSyntaxErrors());
        assertEquals(Token.EOF, tree.stop.getType());
        List<ParseTree> calls = new ArrayList<>();
        collect(tree, ValueContext.class, calls);
        assertEquals("this(x,1>0?1:2)", calls.get(0).getText(), "this(...) is a methodCall");
        assertEquals("super()", calls.get(1).getText());
        List<ParseTree> generic = new ArrayList<>();
        collect(tree, ImportDeclaration2.class, generic);
        assertEquals("<X>Xid(Xv){returnv;}", generic.get(0).getText(), "hidden comments and blanks stay out");
        assertSame(tree, tree.getChild(0).getParent());
    }

    private static void collect(ParseTree node, Class<?> type, List<ParseTree> out) {
        if (type.isInstance(node)) {
            out.add(node);
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            collect(node.getChild(i), type, out);
        }
    }
}
