/*
 * Lexer for the Java source parser (com.belredex.parser.context).
 * The rules below are declared in token type order (1 ABSTRACT ... 111 IDENTIFIER; IF = 22
 * comes before GOTO = 23).
 * White space and comments go to the hidden channel.
 */
lexer grammar JavaLexer;

// Keywords (1-50)
ABSTRACT     : 'abstract';
ASSERT       : 'assert';
BOOLEAN      : 'boolean';
BREAK        : 'break';
BYTE         : 'byte';
CASE         : 'case';
CATCH        : 'catch';
CHAR         : 'char';
CLASS        : 'class';
CONST        : 'const';
CONTINUE     : 'continue';
DEFAULT      : 'default';
DO           : 'do';
DOUBLE       : 'double';
ELSE         : 'else';
ENUM         : 'enum';
EXTENDS      : 'extends';
FINAL        : 'final';
FINALLY      : 'finally';
FLOAT        : 'float';
FOR          : 'for';
IF           : 'if';
GOTO         : 'goto';
IMPLEMENTS   : 'implements';
IMPORT       : 'import';
INSTANCEOF   : 'instanceof';
INT          : 'int';
INTERFACE    : 'interface';
LONG         : 'long';
NATIVE       : 'native';
NEW          : 'new';
PACKAGE      : 'package';
PRIVATE      : 'private';
PROTECTED    : 'protected';
PUBLIC       : 'public';
RETURN       : 'return';
SHORT        : 'short';
STATIC       : 'static';
STRICTFP     : 'strictfp';
SUPER        : 'super';
SWITCH       : 'switch';
SYNCHRONIZED : 'synchronized';
THIS         : 'this';
THROW        : 'throw';
THROWS       : 'throws';
TRANSIENT    : 'transient';
TRY          : 'try';
VOID         : 'void';
VOLATILE     : 'volatile';
WHILE        : 'while';

// Literals (51-60)
DECIMAL_LITERAL   : ('0' | [1-9] DigitsAndUnderscores?) [lL]?;
HEX_LITERAL       : '0' [xX] HexDigits [lL]?;
OCT_LITERAL       : '0' [0-7_]* [0-7] [lL]?;
BINARY_LITERAL    : '0' [bB] [01] ([01_]* [01])? [lL]?;
FLOAT_LITERAL     : Digits '.' Digits? Exponent? [fFdD]?
                  | '.' Digits Exponent? [fFdD]?
                  | Digits Exponent [fFdD]?
                  | Digits [fFdD]
                  ;
HEX_FLOAT_LITERAL : '0' [xX] (HexDigits '.'? | HexDigits? '.' HexDigits) [pP] [+-]? Digits [fFdD]?;
BOOL_LITERAL      : 'true' | 'false';
CHAR_LITERAL      : '\'' (~['\\\r\n] | Escape) '\'';
STRING_LITERAL    : '"' (~["\\\r\n] | Escape)* '"';
NULL_LITERAL      : 'null';

// Separators (61-69)
LPAREN : '(';
RPAREN : ')';
LBRACE : '{';
RBRACE : '}';
LBRACK : '[';
RBRACK : ']';
SEMI   : ';';
COMMA  : ',';
DOT    : '.';

// Operators (70-107)
ASSIGN         : '=';
GT             : '>';
LT             : '<';
BANG           : '!';
TILDE          : '~';
QUESTION       : '?';
COLON          : ':';
EQUAL          : '==';
LE             : '<=';
GE             : '>=';
NOTEQUAL       : '!=';
AND            : '&&';
OR             : '||';
INC            : '++';
DEC            : '--';
ADD            : '+';
SUB            : '-';
MUL            : '*';
DIV            : '/';
BITAND         : '&';
BITOR          : '|';
CARET          : '^';
MOD            : '%';
ADD_ASSIGN     : '+=';
SUB_ASSIGN     : '-=';
MUL_ASSIGN     : '*=';
DIV_ASSIGN     : '/=';
AND_ASSIGN     : '&=';
OR_ASSIGN      : '|=';
XOR_ASSIGN     : '^=';
MOD_ASSIGN     : '%=';
LSHIFT_ASSIGN  : '<<=';
RSHIFT_ASSIGN  : '>>=';
URSHIFT_ASSIGN : '>>>=';
ARROW          : '->';
COLONCOLON     : '::';
AT             : '@';
ELLIPSIS       : '...';

// Hidden (108-110)
WS           : [ \t\r\n\f]+ -> channel(HIDDEN);
COMMENT      : '/*' .*? '*/' -> channel(HIDDEN);
LINE_COMMENT : '//' ~[\r\n]* -> channel(HIDDEN);

// 111
IDENTIFIER : IdentStart IdentPart*;

fragment Digits               : [0-9] ([0-9_]* [0-9])?;
fragment DigitsAndUnderscores : [0-9_]* [0-9];
fragment HexDigits            : [0-9a-fA-F] ([0-9a-fA-F_]* [0-9a-fA-F])?;
fragment Exponent             : [eE] [+-]? Digits;
fragment Escape               : '\\' [btnfrs"'\\]
                              | '\\' [0-7] [0-7]? [0-7]?
                              | '\\' 'u'+ [0-9a-fA-F] [0-9a-fA-F] [0-9a-fA-F] [0-9a-fA-F]
                              ;
fragment IdentStart           : [a-zA-Z$_] | [\p{L}\p{Nl}\p{Sc}\p{Pc}];
fragment IdentPart            : IdentStart | [0-9] | [\p{Nd}\p{Mn}\p{Mc}\p{Cf}];
